/*
 * Binds the login screen's views to fields of a LoginActivity and sends clicks on eight views to
 * its onViewClicked method. The constructor looks up each view by id in a source view, casts the
 * ones that back fields, and wraps each click in a debouncing listener. The clickable views are
 * kept in private fields so that unbind can detach their listeners later. unbind may run once
 * after construction: it clears the activity's view fields, listeners and references, and a second
 * call throws.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerView;

  private View seePassView;

  private View loginView;

  private View forgetPassView;

  private View loginWeiXinView;

  private View loginWeiBoView;

  private View loginQQView;

  private View imgBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The register view is both the mRegister field and a click source. It is fetched once
    // untyped, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    registerView = view;
    // The debouncing wrapper drops a click that arrives before clicks are re-enabled after the
    // previous one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'mHeadPortrait'", ImageView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", EditText.class);
    target.mPass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'mPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seePass, "field 'mSeePass' and method 'onViewClicked'");
    target.mSeePass = Utils.castView(view, R.id.seePass, "field 'mSeePass'", ImageView.class);
    seePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no field in the activity; they are click sources only, so only
    // the listener and this binding's own reference are set.
    view = Utils.findRequiredView(source, R.id.forgetPass, "method 'onViewClicked'");
    forgetPassView = view;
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
    LoginActivity target = this.target;
    // A null target means unbind already ran, and failing here is clearer than failing on the
    // nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegister = null;
    target.mHeadPortrait = null;
    target.mAccount = null;
    target.mPass = null;
    target.mSeePass = null;
    target.mLogin = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that captures the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    seePassView.setOnClickListener(null);
    seePassView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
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
