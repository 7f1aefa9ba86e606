/*
 * Runs a two-step phone-number change screen. In step one the user enters the current number and
 * asks for an SMS code (getCode). Next then sends number and code for verification, and a "0000"
 * reply hides the step-one layout and shows the step-two layout. In step two the user enters a new
 * number, requests a code for it (getNewCode), and conform2 sends the stored user id, new number
 * and code to the bind service; a "0000" reply closes the screen. onViewClicked checks the input
 * before any request is made. Each request runs through StringDialogCallback and is tagged with
 * this activity, and a network error shows a toast.
 */
package com.beltalia.mall.cn.ui.activity.my.set;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.Auth;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

public class UpdateTelActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.step0ne)
  TextView mStepOne;
  @BindView(R.id.two)
  TextView mStepTwo;
  @BindView(R.id.stepLayout)
  LinearLayout mStepLayout;
  @BindView(R.id.account)
  EditText mAccount;
  @BindView(R.id.getCode)
  TextView mGetCode;
  @BindView(R.id.codeNum)
  EditText mCodeNum;
  @BindView(R.id.Next)
  TextView mNext;
  @BindView(R.id.stepOneLayout)
  LinearLayout mStepOneLayout;
  @BindView(R.id.newTel)
  EditText mNewTel;
  @BindView(R.id.getNewCode)
  TextView mGetNewCode;
  @BindView(R.id.newCode)
  EditText mNewCode;
  @BindView(R.id.conform2)
  TextView mConform2;
  @BindView(R.id.stepTwoLayout)
  LinearLayout mStepTwoLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_tel);
    // Binding has to follow setContentView, because the @BindView ids only exist once the layout
    // is inflated.
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    // getSupportActionBar() returns the toolbar only because setSupportActionBar was called on the
    // line above.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this,R.drawable.back));
    mTitle.setText("修改手机号码");
  }

  /**
   * One handler serves all six bound ids and branches on the clicked view's id; an id with no
   * matching case falls through to default and does nothing.
   */
  @OnClick({R.id.step0ne, R.id.two, R.id.getCode, R.id.Next, R.id.getNewCode, R.id.conform2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.Next:
        // The first empty field shows its toast and returns, so verification runs only when both
        // number and code are filled.
        if (TextUtils.isEmpty(mAccount.getText().toString())) {
          ToastUtil.showToast("手机号不能为空");
          return;
        }

        if (TextUtils.isEmpty(mCodeNum.getText().toString())) {
          ToastUtil.showToast("验证码不能为空");
          return;
        }
        getAuthentication();
        break;

      case R.id.conform2:
        if (TextUtils.isEmpty(mNewTel.getText().toString())) {
          ToastUtil.showToast("手机号不能为空");
          return;
        }

        if (TextUtils.isEmpty(mNewCode.getText().toString())) {
          ToastUtil.showToast("验证码不能为空");
          return;
        }
        bindNewMobile();
        break;
      case R.id.getCode:
        if (TextUtils.isEmpty(mAccount.getText().toString())) {
          ToastUtil.showToast("手机号不能为空");
          return;
        }
        // Length is measured after trimming. For example, " 12345678901 " trims to 11 characters
        // and is sent trimmed, while a 10-digit entry gets the wrong-number toast and no request.
        if (mAccount.getText().toString().trim().length() == 11) {
          getSMSCode(mAccount.getText().toString().trim());
        } else {
          ToastUtil.showToast("手机号有误");
          return;
        }
        break;
      case R.id.getNewCode:
        if (TextUtils.isEmpty(mNewTel.getText().toString())) {
          ToastUtil.showToast("手机号不能为空");
          return;
        }
        // This is the same 11-character rule as getCode, applied to the new number so a code is
        // sent to the phone being bound.
        if (mNewTel.getText().toString().trim().length() == 11) {
          getSMSCode(mNewTel.getText().toString().trim());
        } else {
          ToastUtil.showToast("手机号有误");
          return;
        }
        break;
      default:
        break;
    }
  }

  //获取短信验证码
  private void getSMSCode(String tel) {
    // The success body is only logged, so requesting a code never changes which step is visible.
    String url = "https://aip.mall.example/RegLoginService.asmx/SendCode";
    // The request is a POST with a lower-case "tel" parameter. The two later calls are GETs and
    // use "Tel".
    OkGo.<String>post(url)
      .tag(this)
      .params("tel", tel)
      .execute(new StringDialogCallback(this) {
                 @Override
                 public void onSuccess(Response<String> response) {
                   LogUtils.d("获取验证码信息 = " + response.body());

                 }

                 @Override
                 public void onError(Response<String> response) {
                   ToastUtil.showToast("网络断开，请稍后再试");
                 }
               }
      );
  }

  //获取验证信息
  private void getAuthentication() {
    String url = "https://aip.mall.example/RegLoginService.asmx/EditTelVerify";
    // Number and code are read from the fields again when the request is built, so edits made
    // after validation are the ones sent.
    OkGo.<String>get(url)
      .tag(this)
      .params("Tel", mAccount.getText().toString().trim())
      .params("Code", mCodeNum.getText().toString().trim())
      .execute(new StringDialogCallback(this) {
                 @Override
                 public void onSuccess(Response<String> response) {
                   LogUtils.d("获取验证码信息 = " + response.body());
                   Auth auth = JSON.parseObject(response.body(), Auth.class);
                   // Only the code "0000" moves the screen on; any other code shows the server's
                   // msg and leaves step one visible.
                   if (auth.getCode().equals("0000")) {
                     // Step state lives only in these two layouts' visibility; no field records
                     // which step is active.
                     mStepOneLayout.setVisibility(View.GONE);
                     mStepTwoLayout.setVisibility(View.VISIBLE);
                   } else {
                     ToastUtil.showToast(auth.getMsg());
                   }
                 }
                 @Override
                 public void onError(Response<String> response) {
                   ToastUtil.showToast("网络断开，请稍后再试");
                 }
               }
      );
  }

  //绑定新手机号
  private void bindNewMobile() {
    String url = "https://aip.mall.example/RegLoginService.asmx/EditTelBindNew";
    OkGo.<String>get(url)
      .tag(this)
      .params("UserID", SharePrefUtil.getString(this, "userId", ""))
      .params("Tel", mNewTel.getText().toString().trim())
      .params("Code", mNewCode.getText().toString().trim())
      .execute(new StringDialogCallback(this) {
                 @Override
                 public void onSuccess(Response<String> response) {
                   LogUtils.d("绑定新手机信息 = " + response.body());
                   Auth auth = JSON.parseObject(response.body(), Auth.class);
                   // The server message is shown for every parsed reply; only "0000" also closes
                   // the activity.
                   ToastUtil.showToast(auth.getMsg());
                   if ("0000".equals(auth.getCode())) {
                     finish();
                   }
                 }

                 @Override
                 public void onError(Response<String> response) {
                   ToastUtil.showToast("网络断开，请稍后再试");
                 }
               }
      );
  }
}
