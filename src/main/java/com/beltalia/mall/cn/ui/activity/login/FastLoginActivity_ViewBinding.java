/*
 * Connects FastLoginActivity to its layout. The constructor finds each view by id, fills the five
 * view fields the activity declares, and gives eight views a click listener that forwards every
 * click to onViewClicked. The view references are kept so that unbind can detach those listeners
 * and clear the fields. Create it after the content view exists, and call unbind at most once.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class FastLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FastLoginActivity target;

  private View getCodeView;
  private View loginView;
  private View commonLoginView;
  private View userAgreementView;
  private View loginWeiXinView;
  private View loginWeiBoView;
  private View loginQQView;
  private View imgBackView;

  @UiThread
  public FastLoginActivity_ViewBinding(FastLoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its description string names the field or
    // method in that error. castView throws if the view has a different type.
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so fast repeated taps run the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeNum = Utils.findRequiredViewAsType(source, R.id.codeNum, "field 'mCodeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonLogin, "field 'mCommonLogin' and method 'onViewClicked'");
    target.mCommonLogin = Utils.castView(view, R.id.commonLogin, "field 'mCommonLogin'", TextView.class);
    commonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks keep just the reference needed for unbinding and have no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.userAgreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWeiXin, "method 'onViewClicked'");
    loginWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWeiBo, "method 'onViewClicked'");
    loginWeiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginQQ, "method 'onViewClicked'");
    loginQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastLoginActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccount = null;
    target.mGetCode = null;
    target.mCodeNum = null;
    target.mLogin = null;
    target.mCommonLogin = null;

    // Detaching each listener releases the activity that the anonymous listener captured.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    commonLoginView.setOnClickListener(null);
    commonLoginView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    loginWeiXinView.setOnClickListener(null);
    loginWeiXinView = null;
    loginWeiBoView.setOnClickListener(null);
    loginWeiBoView = null;
    loginQQView.setOnClickListener(null);
    loginQQView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
