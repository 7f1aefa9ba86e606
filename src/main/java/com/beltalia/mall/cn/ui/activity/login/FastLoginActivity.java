/*
 * Signs a user in on a screen that offers two routes: a phone number plus an SMS code, or
 * authorization through WeChat, Weibo or QQ via ShareSDK. Taps reach onViewClicked, which does one
 * of three things: starts the code request with a 60-second button countdown driven by mHandler,
 * validates and posts the phone and code, or hands a ShareSDK platform to authorize. Third-party
 * logins end in thirdLoginApp, reached either directly from a stored, still-valid authorization or
 * later from onComplete once user info arrives. Both routes read the same JSON reply, store the
 * user id, phone and nickname in shared preferences, set Constants.refreshMyFragment and open the
 * main screen.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.apkfuns.logutils.LogUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.util.Constants;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The activity is its own ShareSDK listener, so authorize registers this and platform results come
 * back through onComplete, onError and onCancel.
 */
public class FastLoginActivity extends BaseActivity implements PlatformActionListener {

    /**
     * The bound view fields are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.account)
    EditText mAccount;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(R.id.codeNum)
    EditText mCodeNum;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.commonLogin)
    TextView mCommonLogin;
    /**
     * Cleared in onDestroy so that a countdown tick still queued in mHandler stops touching the
     * views.
     */
    private boolean isRun = true;
    /**
     * Seconds left in the code countdown; it falls from 60 and is put back to 60 when it reaches
     * 0, so the next request starts a full minute again.
     */
    private int time = 60;
    /**
     * Holds the database of the platform that last delivered user info to onComplete.
     */
    private PlatformDb platDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        getWindow().getDecorView().setFitsSystemWindows(true);//使界面显示在statusBar下
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
    }

    /**
     * One handler serves every clickable view on the screen; the view id picks the action.
     */
    @OnClick({R.id.commonLogin, R.id.getCode, R.id.imgBack, R.id.userAgreement, R.id.login,R.id.loginQQ,R.id.loginWeiBo,R.id.loginWeiXin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonLogin:
                gotoActivity(LoginActivity.class, true);
                break;
            case R.id.userAgreement:
                gotoActivity(RegisterAgreementActivity.class);
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.getCode:
                // Only the trimmed number's emptiness is checked; no format check is done before
                // the request.
                if (TextUtils.isEmpty(mAccount.getText().toString().trim())) {
                    ToastUtil.showError(this, mAccount, "请输入手机号");
                } else {
                    // The button is disabled before anything else, which blocks a second request
                    // until the countdown ends. The first tick is posted a second later, and the
                    // network call runs alongside it, so the countdown neither waits for the reply
                    // nor resets if sending fails.
                    mGetCode.setClickable(false);
                    mGetCode.setBackgroundResource(R.drawable.shape_login_code_unchoose);
                    mGetCode.setTextColor(ContextCompat.getColor(this, R.color.white));
                    mGetCode.setText(60 + "s");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    getCode();
                }
                break;
            case R.id.login:
                //登录
                if (checkLoginInfo()) {
                    // Runs only when both fields have text; otherwise checkLoginInfo has already
                    // marked the first empty one.
                    fastLoginApp();
                }
                break;
            case R.id.loginWeiXin:
                // 微信
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // authorize returns at once for a null platform, so nothing happens if ShareSDK
                // has no such platform.
                authorize(wechat);
                break;
            case R.id.loginWeiBo:
                // 微博
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(sinaWeibo);
                break;
            case R.id.loginQQ:
                // QQ
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorize(qq);
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // Posts the trimmed phone number as tel. The reply body is only logged, so any reply that
        // reaches onSuccess is reported as sent, whatever it contains.
        OkGo.<String>post("https://api.mall.example/RegLoginService.asmx/SendCode")
                .tag(this)
                .params("tel", mAccount.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码信息 = " + response.body());
                        ToastUtil.showToast("发送成功，请注意查收");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    private void fastLoginApp() {
        // Sends the trimmed phone and code as Tel and Code. Success needs the reply's code field
        // to equal 0000; otherwise the server's msg text is shown.
        OkGo.<String>post("https://api.mall.example/RegLoginService.asmx/QuickLogin")
                .tag(this)
                .params("Tel", mAccount.getText().toString().trim())
                .params("Code", mCodeNum.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("快速登录信息 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString gives an empty string for a missing code, so such a reply
                            // goes to the else branch instead of throwing.
                            if (jsonObject.optString("code").equals("0000")) {
                                // optString returns data as text whether it is a nested object or
                                // a string, and each of these lines parses it again. userTel is
                                // taken from the userNo field. A data value that is not a JSON
                                // object throws and ends in the catch toast.
                                SharePrefUtil.saveString(FastLoginActivity.this, "userId", new JSONObject(jsonObject.optString("data")).optString("userId"));
                                SharePrefUtil.saveString(FastLoginActivity.this, "userTel", new JSONObject(jsonObject.optString("data")).optString("userNo"));
                                SharePrefUtil.saveString(FastLoginActivity.this, "nickName", new JSONObject(jsonObject.optString("data")).optString("nickName"));
                                Constants.refreshMyFragment = 1;
                                gotoActivity(HaiTaoMainActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Any parse failure, including a body that is not JSON, is shown as a
                            // network problem rather than as a server message.
                            ToastUtil.showToast("网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * Checks the trimmed phone first, then the code, and stops at the first empty one so only one
     * error shows at a time.
     */
    private boolean checkLoginInfo() {
        if (TextUtils.isEmpty(mAccount.getText().toString().trim())) {
            ToastUtil.showError(this, mAccount, "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(mCodeNum.getText().toString().trim())) {
            ToastUtil.showError(this, mCodeNum, "请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dropping queued ticks and clearing isRun before super.onDestroy keeps the countdown from
        // updating the views of a destroyed screen.
        mHandler.removeMessages(0);
        isRun = false;
        super.onDestroy();
    }

    /**
     * Drives the countdown on the thread that built the activity. Each message with what 0 lowers
     * time and either reposts itself a second later or, at 0, restores the button. A run started
     * at 60 shows 59s, 58s and so on down to 1s, then restores the button on the sixtieth tick,
     * about a minute after the tap.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isRun) {
                        time--;
                        // At 0 the button becomes clickable again and time goes back to 60 for the
                        // next request; no message is posted, so the chain stops here.
                        if (time == 0) {
                            mGetCode.setClickable(true);
                            mGetCode.setBackgroundResource(R.drawable.shape_group);
                            mGetCode.setTextColor(ContextCompat.getColor(FastLoginActivity.this, R.color.white));
                            mGetCode.setText("发送验证码");
                            time = 60;
                        } else {
                            mGetCode.setBackgroundResource(R.drawable.shape_login_code_unchoose);
                            mGetCode.setTextColor(ContextCompat.getColor(FastLoginActivity.this, R.color.white));
                            mGetCode.setText(time + "s");
                            // Each tick schedules only the next one, so a single message is
                            // pending while the count runs.
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
                case 1:
                    ToastUtil.showToast("发送成功，请注意查收");
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Posts a third-party identity: the platform user id as unionid, the nickname, the avatar URL
     * and a source tag of wx, qq or wb. The reply is handled exactly as in fastLoginApp, storing
     * the same three preference keys on code 0000.
     */
    private void thirdLoginApp(final String unionid, String nickName, String picUrl, String source) {
        OkGo.<String>post("https://api.mall.example/RegLoginService.asmx/ThirdLogin")
                .tag(this)
                .params("unionid", unionid)
                .params("nickName", nickName)//昵称
                .params("picUrl", picUrl) //图像路径
                .params("source", source)// 微信wx、qq qq、微博 wb
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("三方登录信息 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("code").equals("0000")) {
                                SharePrefUtil.saveString(FastLoginActivity.this, "userId", new JSONObject(jsonObject.optString("data")).optString("userId"));
                                SharePrefUtil.saveString(FastLoginActivity.this, "userTel", new JSONObject(jsonObject.optString("data")).optString("userNo"));
                                SharePrefUtil.saveString(FastLoginActivity.this, "nickName", new JSONObject(jsonObject.optString("data")).optString("nickName"));
                                Constants.refreshMyFragment = 1;
                                gotoActivity(HaiTaoMainActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * When a stored authorization is still valid and has a user id, this logs in straight away
     * with that platform's source tag and returns. Otherwise it asks ShareSDK to authorize and
     * fetch user info, and the result arrives later in onComplete.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }

        if (plat.isAuthValid()) {
            String userId = plat.getDb().getToken();
            userId = plat.getDb().getUserId();
            //获取昵称
            String nickName = plat.getDb().getUserName();
            //获取性别
            String userGender = plat.getDb().getUserGender();
            //获取头像地址
            String userIcon = plat.getDb().getUserIcon();
            String platformName = plat.getDb().getPlatformNname();
            LogUtils.d("platform authorize->" + userId + ";" + nickName + ";" + userIcon);

            if (userId != null) {
                // The platform name picks the source tag; a name that matches none of the three
                // sends no request but still returns.
                if (platformName.equals(SinaWeibo.NAME)) {
                    //微博登录
                    thirdLoginApp(userId, nickName, userIcon, "wb");
                } else if (platformName.equals(QQ.NAME)) {
                    //QQ登录
                    thirdLoginApp(userId, nickName, userIcon, "qq");
                } else if (platformName.equals(Wechat.NAME)) {
                    //微信登录
                    thirdLoginApp(userId, nickName, userIcon, "wx");
                }

                return;
            }
        }
        plat.SSOSetting(false);

        // The listener has to be set before authorize so the callbacks reach this activity.
        plat.setPlatformActionListener(this);
        plat.authorize();
        // showUser(null) asks for the authorized user's own profile, which comes back to
        // onComplete as ACTION_USER_INFOR.
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        LogUtils.d("platform Complete");

        // Only the user-info action leads to a login; other completed actions are ignored here.
        if (action == Platform.ACTION_USER_INFOR) {
            platDB = platform.getDb();

            //通过DB获取各种数据
            if (platform.getName().equals(Wechat.NAME)) {
                platDB.getToken();
                // For WeChat, every value sent comes from the platform database.
                String userId = platDB.getUserId();
                //获取昵称
                String nickname = platDB.getUserName();
                //获取性别
                String userGender = platDB.getUserGender();
                //获取头像地址
                String userIcon = platDB.getUserIcon();

                if ("m".equals(userGender)) {
                    userGender = "0";
                } else {
                    userGender = "1";
                }
                //微信登录
                thirdLoginApp(userId, nickname, userIcon, "wx");
            } else if (platform.getName().equals(SinaWeibo.NAME)) {
                platDB.getToken();
                String userId = platDB.getUserId();
                //获取昵称
                String nickname = platDB.getUserName();
                String userGender = res.get("gender").toString();
                String userIcon = platDB.getUserIcon();
                //微博登录
                thirdLoginApp(userId, nickname, userIcon, "wb");
            } else if (platform.getName().equals(QQ.NAME)) {
                platDB.getToken();
                String userId = platDB.getUserId();

                //获取昵称（获取性别、获取头像地址）
                String nickname = res.get("nickname").toString();
                String userGender = res.get("gender").toString();
                // For QQ, the nickname and avatar come from the response map instead of the
                // database, and the avatar uses the figureurl_qq_2 entry.
                String userIcon = res.get("figureurl_qq_2").toString();
                LogUtils.d("platform Complete QQ->" + userId + ";" + nickname + ";" + userIcon);

                //QQ登录
                thirdLoginApp(userId, nickname, userIcon, "qq");
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        LogUtils.d("platform erroe");
        // Any authorization or user-info failure ends here with one generic toast; the throwable
        // is not shown.
        ToastUtils.show("登录鉴权失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        LogUtils.d("platform cancel");
        // Cancelling only informs the user; nothing was stored, so there is nothing to undo.
        ToastUtils.show("取消登录授权");
    }
}
