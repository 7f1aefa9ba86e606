/*
 * Runs the sign-up screen: it checks the phone, password, repeated password and SMS code fields,
 * requests a registration code, and submits the registration. Tapping the code button starts a
 * 60-step countdown driven by delayed messages to mHandler. The same handler shows the success
 * toast that the code request posts back. isRun and time are the state those steps share. A
 * successful registration stores the returned user data in shared preferences and opens the main
 * screen, and onDestroy stops the countdown.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class RegisterActivity extends BaseActivity {

  @BindView(R.id.account)
  EditText mAccount;
  @BindView(R.id.pass)
  EditText mPass;
  @BindView(R.id.passAgain)
  EditText mPassAgain;
  @BindView(R.id.codeNum)
  EditText mCodeNum;
  @BindView(R.id.getCode)
  TextView mGetCode;
  @BindView(R.id.invitationCode)
  EditText mInvitationCode;

  /**
   * Checked on every countdown tick and cleared in onDestroy, so a tick that still arrives does
   * not touch the views.
   */
  private boolean isRun = true;
  /**
   * Seconds left on the code button; starts at 60 and is reset to 60 when the countdown reaches
   * zero.
   */
  private int time = 60;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    ButterKnife.bind(this);
  }

  /**
   * All four views come here, and the branch is chosen by the clicked view's id.
   */
  @OnClick({R.id.back, R.id.getCode, R.id.userProtocol,R.id.register})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.getCode:
        // A code request needs the phone, password and repeated password to be non-empty after
        // trimming; the two passwords are not compared until registration.
        if (TextUtils.isEmpty(mAccount.getText().toString().trim())) {
          ToastUtil.showError(this, mAccount, "请输入手机号");
          return;
        }
        if (TextUtils.isEmpty(mPass.getText().toString().trim())) {
          ToastUtil.showError(this, mPass, "请输入密码");
          return;
        }
        if (TextUtils.isEmpty(mPassAgain.getText().toString().trim())) {
          ToastUtil.showError(this, mPassAgain, "请再次输入密码");
          return;
        }

        // The button is disabled and shows 60s before the request is sent, so the countdown runs
        // whether or not the request succeeds.
        mGetCode.setClickable(false);
        //改变背景色
        mGetCode.setBackgroundResource(R.drawable.shape_register);
        mGetCode.setTextColor(ContextCompat.getColor(this, R.color.color55));
        mGetCode.setText("60s");

        // Starts the countdown: the first tick comes one second later and changes the label to
        // 59s.
        mHandler.sendEmptyMessageDelayed(0, 1000);
        getCode();

        break;
      case R.id.register:
        if (TextUtils.isEmpty(mAccount.getText().toString().trim())) {
          ToastUtil.showError(this, mAccount, "请输入手机号");
          return;
        }

        String pass = mPass.getText().toString().trim();
        String passAgain = mPassAgain.getText().toString().trim();

        if (TextUtils.isEmpty(pass)) {
          ToastUtil.showError(this, mPass, "请输入密码");
          return;
        }
        if (TextUtils.isEmpty(passAgain)) {
          ToastUtil.showError(this, mPassAgain, "请再次输入密码");
          return;
        }

        // Both values were trimmed, so passwords that differ only in leading or trailing spaces
        // count as equal.
        if (!pass.equals(passAgain)) {
          ToastUtil.showError(this, mPassAgain, "密码不一致");
          return;
        }

        if (TextUtils.isEmpty(mCodeNum.getText().toString().trim())) {
          ToastUtil.showError(this, mCodeNum, "请输入验证码");
          return;
        }

        registerApp();

        break;
      case R.id.userProtocol:
        gotoActivity(RegisterAgreementActivity.class);
        break;
    }
  }

  /**
   * Created as a field, so it uses the looper of the thread that constructs the activity, the main
   * thread, and its callback can update views. Returning false also passes the message to
   * Handler's own handleMessage.
   */
  private Handler mHandler = new Handler(new Handler.Callback() {
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          // Each tick lowers time by one and schedules the next tick a second later. From 60 the
          // label reads 59s, 58s, down to 1s. On the sixtieth tick time hits 0, the button is
          // re-enabled with its original text, and time returns to 60 for the next request.
          if (isRun) {
            time--;
            if (time == 0) {
              mGetCode.setClickable(true);
              //获取验证码
              mGetCode.setBackgroundResource(R.drawable.shape_register);
              mGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.color55));
              mGetCode.setText("发送验证码");

              //重置一下
              time = 60;
            } else {
              mGetCode.setBackgroundResource(R.drawable.shape_register);
              mGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.color55));
              mGetCode.setText(time + "s");
              //重复
              mHandler.sendEmptyMessageDelayed(0, 1000);
            }
          }
          break;

        // Posted by getCode when the server answers with code 0000.
        case 1:
          ToastUtil.showToast("发送成功，请注意查收");

          break;
      }
      return false;
    }
  });

  private void getCode() {
    // Sends the trimmed phone number as tel; tagging with the activity lets OkGo find or cancel
    // this request by that tag.
    OkGo.<String>post("https://api.shop.example/RegLoginService.asmx/SendRegCode")
        .tag(this)
        .params("tel", mAccount.getText().toString().trim())
        .execute(new StringDialogCallback(this) {
          @Override
          public void onSuccess(Response<String> response) {

            LogUtils.d("获取验证码信息 = " + response.body());
            try {
              JSONObject obj = new JSONObject(response.body());
              // optString returns an empty string when code is absent, so such a reply takes the
              // else branch and shows its msg field.
              if (obj.optString("code").equals("0000")) {
                mHandler.sendEmptyMessage(1);
              } else {
                ToastUtil.showToast(obj.optString("msg"));
              }
            } catch (Exception e) {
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

  private void registerApp() {
    // Submits the trimmed phone, password, SMS code and invitation code; the invitation code is
    // sent even when it is empty.
    OkGo.<String>post("https://api.shop.example/RegLoginService.asmx/Register")
        .tag(this)
        .params("Tel", mAccount.getText().toString().trim())
        .params("Password", mPass.getText().toString().trim())
        .params("Code", mCodeNum.getText().toString().trim())
        .params("YaoQingCode", mInvitationCode.getText().toString().trim())
        .execute(new StringDialogCallback(this) {
          @Override
          public void onSuccess(Response<String> response) {

            LogUtils.d("快速登录信息 = " + response.body());

            try {
              JSONObject object = new JSONObject(response.body());

              if ("0000".equals(object.optString("code"))) {

                // The data field is itself a JSON string and is parsed again for each value;
                // userTel is stored from its userNo key. If data is not a JSON object, parsing
                // throws and the catch below shows the error toast.
                SharePrefUtil.saveString(RegisterActivity.this, "userId", new JSONObject(object.optString("data")).optString("userId"));
                SharePrefUtil.saveString(RegisterActivity.this, "userTel", new JSONObject(object.optString("data")).optString("userNo"));
                SharePrefUtil.saveString(RegisterActivity.this, "nickName", new JSONObject(object.optString("data")).optString("nickName"));

                // Set before navigating, so the flag is already in place when the main screen
                // starts.
                Constants.refreshMyFragment = 1;

                gotoActivity(HaiTaoMainActivity.class);

              } else {

                ToastUtil.showToast(object.optString("msg"));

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

  @Override
  protected void onDestroy() {
    // Pending ticks are removed and isRun is cleared before the superclass tears down, so no
    // countdown step runs against destroyed views.
    mHandler.removeMessages(0);
    isRun = false;
    super.onDestroy();
  }

}
