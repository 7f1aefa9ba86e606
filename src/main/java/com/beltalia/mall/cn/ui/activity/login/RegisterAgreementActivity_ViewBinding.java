/*
 * Binds the agreement screen's title, toolbar, web view and loading layout to
 * RegisterAgreementActivity fields. It sets no click listeners, so unbind only clears those four
 * fields and refuses a second call.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.beltalia.mall.cn.R;

public class RegisterAgreementActivity_ViewBinding implements Unbinder {
  private RegisterAgreementActivity target;

  @UiThread
  public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target) {
    // Looks up the views under the activity's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAgreementActivity_ViewBinding(RegisterAgreementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so no field is left
    // null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.LoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAgreementActivity target = this.target;
    // A null target means the fields were already cleared, and a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mWebView = null;
    target.mLoadingLayout = null;
  }
}
