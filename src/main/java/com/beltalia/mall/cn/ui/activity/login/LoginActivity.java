/*
 * Signs a user in with an account and password. The login button validates both fields and posts
 * them. On a 0000 reply it stores the user id, phone and nickname in shared preferences, sets
 * Constants.refreshMyFragment and opens the main screen. Other taps go back, toggle password
 * visibility, or open the registration or user-info screens.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.util.Constants;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.seePass)
    ImageView mSeePass;
    @BindView(R.id.pass)
    EditText mPass;
    @BindView(R.id.headPortrait)
    ImageView mHeadPortrait;
    @BindView(R.id.account)
    EditText mAccount;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.register)
    TextView mRegister;

    /**
     * True while the password shows as plain text; it starts false, so the first tap on the eye
     * reveals the password.
     */
    private boolean isChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getWindow().getDecorView().setFitsSystemWindows(true);//使界面显示在statusBar下
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
    }

    /**
     * All listed ids are routed through one switch on the view id.
     */
    @OnClick({R.id.seePass,R.id.imgBack, R.id.forgetPass, R.id.register,R.id.login,R.id.loginWeiXin,R.id.loginWeiBo,R.id.loginQQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.seePass:
                // Swapping the transformation method switches the field between masked and visible
                // without changing its text.
                if(isChecked){
                    mPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isChecked = false;
                }else{
                    mPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isChecked = true;
                }
                break;
            case R.id.loginWeiXin:
                gotoActivity(ComplementUserInfoActivity.class);
                break;
            case R.id.register:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.login:
                //登录
                if (checkLoginInfo()) {
                    loginApp();
                }
                break;
        }
    }

    private boolean checkLoginInfo() {
        // Checks the account first, then the password, and stops at the first empty one so only
        // one error shows.
        if (TextUtils.isEmpty(mAccount.getText().toString())) {
            ToastUtil.showError(this, mAccount, "请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(mPass.getText().toString())) {
            ToastUtil.showError(this, mPass, "请输入密码");
            return false;
        }
        return true;
    }

    private void loginApp() {
        // Sends the trimmed account as userNo and the trimmed password as Password. The reply is
        // handled as on the fast login screen, but here true is passed to gotoActivity when the
        // main screen is opened.
        OkGo.<String> post("https://api.mall.example/RegLoginService.asmx/Login")
                .tag(this)
                .params("userNo", mAccount.getText().toString().trim())
                .params("Password", mPass.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("登录信息 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A missing code gives an empty string from optString and leads to the
                            // msg toast. A data field that is not a JSON object throws into the
                            // catch.
                            if (jsonObject.optString("code").equals("0000")) {
                                SharePrefUtil.saveString(LoginActivity.this, "userId", new JSONObject(jsonObject.optString("data")).optString("userId"));
                                // userTel is filled from the userNo field of the server's data
                                // object.
                                SharePrefUtil.saveString(LoginActivity.this, "userTel", new JSONObject(jsonObject.optString("data")).optString("userNo"));
                                SharePrefUtil.saveString(LoginActivity.this, "nickName", new JSONObject(jsonObject.optString("data")).optString("nickName"));
                                Constants.refreshMyFragment = 1;
                                gotoActivity(HaiTaoMainActivity.class,true);
                            }else{
                                ToastUtil.showToast(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // The stack trace goes to the log, while the user sees a generic
                            // network message.
                            e.printStackTrace();
                            ToastUtil.showToast("网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }
}
