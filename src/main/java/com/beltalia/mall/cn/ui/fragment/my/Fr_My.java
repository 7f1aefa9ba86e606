/*
 * Shows the signed-in user's profile page: avatar, points total and a WeChat account name, plus a
 * set of entries that open other activities or web pages. ButterKnife binds the views in
 * onCreateView, where an avatar URL cached in SharedPreferences is shown before any request runs.
 * onLazyInitView, and onResume when Constants.refreshMyFragment is 1, check the stored userId.
 * Without one they redirect to FastLoginActivity. With one they fire three independent OkGo
 * requests that fill the avatar, score and WeChat fields. Tapping the WeChat entry copies the
 * account number to the clipboard and shows a popup whose button launches WeChat.
 */
package com.beltalia.mall.cn.ui.fragment.my;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.bean.my.UserInfoResp;
import com.beltalia.mall.cn.bean.my.UserIntegrationResp;
import com.beltalia.mall.cn.bean.my.WechatBean;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.my.CollectActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralExchangeActivity;
import com.beltalia.mall.cn.ui.activity.my.IntegralRecordActivity;
import com.beltalia.mall.cn.ui.activity.my.MessageActivity;
import com.beltalia.mall.cn.ui.activity.my.MyCommentsActivity;
import com.beltalia.mall.cn.ui.activity.my.MyPublishActivity;
import com.beltalia.mall.cn.ui.activity.my.SettingActivity;
import com.beltalia.mall.cn.ui.activity.my.set.UserCenterActivity;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.ui.activity.web.WebViewNoTitleActivity;
import com.beltalia.mall.cn.util.Constants;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.TokenUtils;
import com.beltalia.mall.cn.widget.pop.SelectPicPopupWindow;

public class Fr_My extends BaseFragment {

    @BindView(R.id.headerImg)
    ImageView mHeaderImg;
    Unbinder unbinder;
    @BindView(R.id.sign)
    TextView mSign;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.message_no)
    TextView messageNo;
    @BindView(R.id.follow_wechat)
    LinearLayout followWechat;
    @BindView(R.id.online_service)
    LinearLayout onlineService;
    @BindView(R.id.gift_invite)
    LinearLayout giftInvite;
    @BindView(R.id.wechat_name)
    TextView wechatName;
    @BindView(R.id.watchTheHistory)
    LinearLayout watchTheHistory;
    @BindView(R.id.iReleasedIt)
    LinearLayout iReleasedIt;
    @BindView(R.id.recordToSolveTheProblem)
    LinearLayout recordToSolveTheProblem;
    @BindView(R.id.myQuestion)
    LinearLayout myQuestion;
    @BindView(R.id.myOrder)
    LinearLayout myOrder;
    @BindView(R.id.myListen)
    LinearLayout myListen;
    @BindView(R.id.myCourses)
    LinearLayout myCourses;
    @BindView(R.id.mySet)
    LinearLayout mySet;
    /**
     * Created anew on each WeChat tap. itemsOnClick dismisses it, so that listener depends on this
     * field having been set by a tap first.
     */
    SelectPicPopupWindow menuWindow;
    private static int isSign;
    /**
     * WeChat number filled by attentionWechat. It stays empty until a successful response, and the
     * follow entry checks for that.
     */
    String WechatNoStr = "";

    /**
     * Attaches an empty arguments Bundle; this class reads no arguments from it.
     */
    public static Fr_My newInstance() {
        Bundle args = new Bundle();
        Fr_My fragment = new Fr_My();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shows the avatar cached by an earlier getUserInfo right away. getUserInfo later rewrites
        // this key and reloads the image when the server sends a picture.
        String iconUrl = SharePrefUtil.getString(getActivity(), "headerImg", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoadUtils.loadImage(getActivity(), mHeaderImg, R.drawable.icon_epmty404, iconUrl, 1);
        }
        return view;
    }

    /**
     * With no stored userId, only the login screen is opened and no requests run. Otherwise the
     * three loaders start together and may finish in any order; each updates only its own views.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        if (TextUtils.isEmpty(SharePrefUtil.getString(getActivity(), "userId", ""))) {
            gotoActivity(FastLoginActivity.class);
        } else {
            getUserInfo();
            getUserIntegral();
            attentionWechat();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the ButterKnife view references once the view hierarchy
        // is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Constants.refreshMyFragment is a static flag shared with other code. The reload runs
        // only when the flag is 1, and the flag is reset to 0 right afterwards, so setting it once
        // causes a single refresh even if onResume runs again.
        if (1 == Constants.refreshMyFragment) {
            if (TextUtils.isEmpty(SharePrefUtil.getString(getActivity(), "userId", ""))) {
                gotoActivity(FastLoginActivity.class);
            } else {
                getUserInfo();
                getUserIntegral();
                attentionWechat();
            }
            Constants.refreshMyFragment = 0;
        }
    }

    /**
     * One handler serves all 13 listed view IDs, dispatching on view.getId(). Web entries pass a
     * Bundle with "url", and sometimes "title", to a web view activity.
     */
    @OnClick({R.id.follow_wechat, R.id.headerImg, R.id.recordToSolveTheProblem, R.id.myListen, R.id.myOrder, R.id.myCourses, R.id.mySet, R.id.sign, R.id.myQuestion, R.id.online_service, R.id.watchTheHistory, R.id.gift_invite, R.id.iReleasedIt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_wechat:
                // WechatNoStr is empty until attentionWechat succeeds, so taps before that only
                // show a toast.
                if (TextUtils.isEmpty(WechatNoStr)) {
                    ToastUtils.show("微信号获取失败，请稍后再试");
                } else {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(WechatNoStr);
                    // The popup uses itemsOnClick and is anchored at bottom-center of
                    // R.id.my_layout, which is looked up in the activity's view tree rather than
                    // in this fragment's view.
                    menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);
                    menuWindow.showAtLocation((View) getActivity().findViewById(R.id.my_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.online_service:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
                bundle1.putString("title", "在线客服");
                gotoActivity(CommonWebViewActivity.class, bundle1);
                break;
            case R.id.gift_invite:
                Bundle bundle2 = new Bundle();
                // The invite page URL embeds TokenUtils.getToken as UserID, while both sign-page
                // entries below use the stored userId.
                bundle2.putString("url", "https://api.shop.example/yaoqing.aspx?UserID=" + TokenUtils.getToken(getActivity()));
                bundle2.putString("title", "邀请排行榜");
                gotoActivity(CommonWebViewActivity.class, bundle2);
                break;
            case R.id.headerImg:
                gotoActivity(UserCenterActivity.class);
                break;
            case R.id.iReleasedIt://我发布的
                gotoActivity(MyPublishActivity.class);
                break;
            case R.id.recordToSolveTheProblem:
                gotoActivity(MyCommentsActivity.class);
                break;
            // Opens the same page, built the same way, as the R.id.sign case.
            case R.id.myCourses://签到
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.shop.example/sign.aspx?UserID=" + SharePrefUtil.getString(getActivity(), "userId", ""));
                gotoActivity(WebViewNoTitleActivity.class, bundle);
                break;
            case R.id.myListen:
                gotoActivity(MessageActivity.class);
                break;
            case R.id.myOrder:
                gotoActivity(IntegralExchangeActivity.class);//积分兑换
                break;
            case R.id.myQuestion:
                gotoActivity(IntegralRecordActivity.class);//积分记录
                break;
            case R.id.watchTheHistory:
                gotoActivity(CollectActivity.class);//浏览历史
                break;
            case R.id.mySet:
                gotoActivity(SettingActivity.class);
                break;
            case R.id.sign:
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", "https://api.shop.example/sign.aspx?UserID=" + SharePrefUtil.getString(getActivity(), "userId", ""));
                gotoActivity(WebViewNoTitleActivity.class, bundle3);
                break;
            default:
                break;
        }
    }

    /**
     * Starts WeChat's launcher activity by explicit package and class name. If no such activity
     * exists, startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Listener given to SelectPicPopupWindow. It dismisses the popup first, and only
     * btn_pick_photo goes on to open WeChat.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            //隐藏弹出窗口
            menuWindow.dismiss();

            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    getWechatApi();
                    break;
                default:
                    break;
            }
        }
    };

    private void getUserInfo() {
        // Sends the stored userId. On code "0000" it loads the picture when it is non-empty, and
        // saves it under "headerImg" even when it is empty; in that case the next onCreateView
        // skips loading. Other codes show the server message. Parse or null-data exceptions are
        // printed and leave the views unchanged.
        OkGo.<String>get("https://api.shop.example/CenterService.asmx/GetMyInfo").tag(this).params("UserID", SharePrefUtil.getString(getActivity(), "userId", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取用户信息 = " + response.body());
                try {
                    UserInfoResp userInfoResp = JSON.parseObject(response.body(), UserInfoResp.class);
                    if ("0000".equals(userInfoResp.getCode())) {
                        if (!TextUtils.isEmpty(userInfoResp.getData().getPic())) {
                            ImageLoadUtils.loadImage(getActivity(), mHeaderImg, R.drawable.icon_epmty404, userInfoResp.getData().getPic(), 1);
                        }
                        SharePrefUtil.saveString(getActivity(), "headerImg", userInfoResp.getData().getPic());
                    } else {
                        ToastUtils.show(userInfoResp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are only logged; no view is changed.
            @Override
            public void onError(Response<String> response) {
                LogUtils.d("获取用户信息 error = " + response.body());
            }
        });
    }

    /**
     * 获取用户个人总积分
     */
    private void getUserIntegral() {
        // mScore is replaced only on code "0000" with a non-empty point string. Any other
        // response, or an exception, leaves the previous text in place.
        OkGo.<String>get("https://api.shop.example/JiFenService.asmx/GetMyJiFen").tag(this).params("UserID", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取用户个人总积分 = " + response.body());
                        try {
                            UserIntegrationResp userIntegrationResp = JSON.parseObject(response.body(), UserIntegrationResp.class);
                            if ("0000".equals(userIntegrationResp.getCode())) {
                                if (!TextUtils.isEmpty(userIntegrationResp.getData().getPoint())) {
                                    mScore.setText(userIntegrationResp.getData().getPoint());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取用户信息 error = " + response.body());
                    }
                });
    }

    /**
     * 获取关注微信
     */
    private void attentionWechat() {
        // No user parameter is sent. Only the first element of data is read, and an empty list
        // throws IndexOutOfBoundsException. The catch prints it, leaving wechatName and
        // WechatNoStr unchanged.
        OkGo.<String>get("https://api.shop.example/CenterService.asmx/GetWeiXinInfo").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取用户个人总积分 = " + response.body());
                try {
                    WechatBean wechatBean = JSON.parseObject(response.body(), WechatBean.class);
                    if ("0000".equals(wechatBean.getCode())) {
                        wechatName.setText(wechatBean.getData().get(0).getWeiXinNick());
                        WechatNoStr = wechatBean.getData().get(0).getWeiXinNo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("获取用户信息 error = " + response.body());
            }
        });
    }
}
