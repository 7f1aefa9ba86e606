/*
 * Binds the sign-up screen's six input and button views to RegisterActivity fields and sends
 * clicks on the code, back, register and agreement views to its onViewClicked method. The
 * constructor must run after the layout is inflated, because each id is looked up in the given
 * source view and a missing one throws. unbind then detaches the four listeners and clears the
 * fields, and it may be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getCodeView;

  private View backView;

  private View registerView;

  private View userProtocolView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", EditText.class);
    target.mPass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'mPass'", EditText.class);
    target.mPassAgain = Utils.findRequiredViewAsType(source, R.id.passAgain, "field 'mPassAgain'", EditText.class);
    target.mCodeNum = Utils.findRequiredViewAsType(source, R.id.codeNum, "field 'mCodeNum'", EditText.class);
    // The code button is both the mGetCode field and a click source. It is found once, cast for
    // the field, and kept for unbind, and RegisterActivity later toggles its clickability during
    // the countdown.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a fast double tap on the code button starts only one countdown and one
        // request.
        target.onViewClicked(p0);
      }
    });
    target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.invitationCode, "field 'mInvitationCode'", EditText.class);
    // Back, register and agreement have no activity fields and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userProtocol, "method 'onViewClicked'");
    userProtocolView = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view references already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccount = null;
    target.mPass = null;
    target.mPassAgain = null;
    target.mCodeNum = null;
    target.mGetCode = null;
    target.mInvitationCode = null;

    // Clearing each listener drops the anonymous listener that holds the activity before the view
    // reference itself is released.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
  }
}
