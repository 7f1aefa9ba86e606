/*
 * Shows one post's detail and lets the user like it, collect it or open its comments. initData
 * reads FaTieID from the launching intent, and getDetail then fills the views and seeds zanNum and
 * collectNum from the server. The like and collect requests each send the same id, the user token
 * and channel 13. The msg in the reply says whether the server added or cancelled, and the local
 * counter and icon then move up or down to match without fetching the detail again. Every request
 * is tagged with this activity and updates views from its callback.
 */
package com.beltalia.mall.cn.ui.activity.growgrass;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.kongzue.dialog.v2.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.growgrass.PostDetailResp;
import com.beltalia.mall.cn.ui.activity.home.CommentDetailActivity;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;

import org.json.JSONObject;

//发布的帖子的详情页
public class PostDetailActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.commodityName)
    TextView mCommodityName;
    @BindView(R.id.recommender)
    TextView mRecommender;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.WebView)
    WebView mWebView;
    @BindView(R.id.back2)
    ImageView mBack2;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_Img2)
    ImageView mRightImg2;
    @BindView(R.id.goodImg)
    ImageView mGoodImg;
    @BindView(R.id.goodText)
    TextView mGoodText;
    @BindView(R.id.collectImg)
    ImageView mCollectImg;
    @BindView(R.id.collectText)
    TextView mCollectText;
    @BindView(R.id.commentText)
    TextView mCommentText;
    /**
     * Post id from the intent extras. It is sent as FaTieID for the detail, as ArticleID for like
     * and collect, and as article_id to the comment screen.
     */
    private String FaTieID;
    /**
     * Like count shown in mGoodText. getDetail sets it, and each like or cancel reply moves it by
     * one.
     */
    private int zanNum;
    /**
     * Collect count shown in mCollectText, kept the same way as zanNum.
     */
    private int collectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // getExtras() is dereferenced directly, so the activity must be started with a bundle that
        // holds FaTieID.
        FaTieID = getIntent().getExtras().getString("FaTieID");
        getDetail();
    }

    @OnClick({R.id.back, R.id.right_Img, R.id.back2, R.id.right_Img2, R.id.goodLayout, R.id.collectLayout, R.id.commentLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // back and back2 both just close the screen.
            case R.id.back2:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            // The server toggles the like; the client never says whether to add or remove.
            case R.id.goodLayout: //点赞
                zanAddOrCancel();
                break;
            case R.id.collectLayout: //收藏
                collectOrCancel();
                break;
            case R.id.commentLayout: //进入评论列表
                // The comment screen gets the post id and the same channel value 13 that like and
                // collect send.
                Bundle bundle1 = new Bundle();
                bundle1.putString("article_id", FaTieID);
                bundle1.putString("channelID", "13");
                gotoActivity(CommentDetailActivity.class, bundle1, false);
                break;
        }
    }

    //获取详情
    private void getDetail() {
        // Sends the post id and the user token from TokenUtils.
        OkGo.<String>post("https://api.shop.example/FaTieService.asmx/GetCePingDetails").tag(this)
                .params("FaTieID", FaTieID)
                .params("UserID", TokenUtils.getToken(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取帖子详情 = " + response.body());
                        PostDetailResp resp = JSON.parseObject(response.body(), PostDetailResp.class);
                        // Views and counters change only when code is 0000; any other code leaves
                        // the layout as inflated.
                        if (resp.getCode().equals("0000")) {
                            ImageLoadUtils.loadImage(PostDetailActivity.this, mImg, R.drawable.icon_epmty404, resp.getData().getPic());
                            mCommodityName.setText(resp.getData().getTitle());
                            mRecommender.setText(resp.getData().getAuthor());
                            mContent.setText(resp.getData().getContents());
                            // The empty string turns each int count into text; passing a bare int
                            // to setText would be read as a string resource id.
                            mGoodText.setText(resp.getData().getZanCount() + "");
                            mCollectText.setText(resp.getData().getCollectCount() + "");
                            mCommentText.setText(resp.getData().getPingLunCount() + "");
                            // The counters start from the same values just shown, so later
                            // one-step changes begin at the server's count.
                            zanNum = resp.getData().getZanCount();
                            collectNum = resp.getData().getCollectCount();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the screen as inflated and only shows a toast.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    //收藏 或 取消收藏
    private void collectOrCancel() {
        // Toggles the collect state on the server for this post and user, and the reply says which
        // way it went.
        OkGo.<String>post("https://api.shop.example/CollectService.asmx/CollectAddOrCancel").tag(this)
                .params("ArticleID", FaTieID)
                .params("UserID", TokenUtils.getToken(this))
                .params("ChannelID", "13")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("点赞 = " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // optString does not throw on a missing key, so a reply without code
                            // or msg matches no branch and changes nothing.
                            if ("0000".equals(object.optString("code"))) {
                                // With 5 collects, a 添加成功 reply shows 6 and the filled icon
                                // m_collect_pd2; a later 取消成功 reply brings it back to 5 with
                                // m_collect2.
                                if ("添加成功".equals(object.optString("msg"))) {
                                    TipDialog.show(PostDetailActivity.this, "收藏成功", 0, 2);
                                    collectNum += 1;
                                    mCollectText.setText(collectNum + "");
                                    mCollectImg.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.drawable.m_collect_pd2));
                                } else if ("取消成功".equals(object.optString("msg"))) {
                                    TipDialog.show(PostDetailActivity.this, "取消成功", 0, 2);
                                    // The count follows the server's reply, not the current icon,
                                    // so the screen matches whatever the server says happened.
                                    collectNum -= 1;
                                    mCollectText.setText(collectNum + "");
                                    mCollectImg.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.drawable.m_collect2));
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error leaves counts and icons unchanged.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    //点赞 或 取消点赞
    private void zanAddOrCancel() {
        // Has the same shape as collectOrCancel but calls the like service, moves zanNum and
        // switches between m_praise_pd and m_praise.
        OkGo.<String>post("https://api.shop.example/ZanService.asmx/DianZanAddOrCancel").tag(this)
                .params("ArticleID", FaTieID)
                .params("UserID", TokenUtils.getToken(this))
                .params("ChannelID", "13")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏 = " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only a 0000 code with one of the two known msg values changes the
                            // screen; anything else is ignored.
                            if ("0000".equals(object.optString("code"))) {
                                if ("添加成功".equals(object.optString("msg"))) {
                                    TipDialog.show(PostDetailActivity.this, "点赞成功", 0, 2);
                                    // For example, 12 likes become 13 on 添加成功 and return to 12 on
                                    // the next 取消成功.
                                    zanNum += 1;
                                    mGoodText.setText(zanNum + "");
                                    mGoodImg.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.drawable.m_praise_pd));
                                } else if ("取消成功".equals(object.optString("msg"))) {
                                    TipDialog.show(PostDetailActivity.this, "取消成功", 0, 2);
                                    zanNum -= 1;
                                    mGoodText.setText(zanNum + "");
                                    mGoodImg.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.drawable.m_praise));
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the like count and icon stay as they were.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }
}
