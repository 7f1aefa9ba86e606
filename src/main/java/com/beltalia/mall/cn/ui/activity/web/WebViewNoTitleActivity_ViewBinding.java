/*
 * Binds only the web view and loading layout of a WebViewNoTitleActivity; there are no title or
 * toolbar fields. Lookups happen once in the constructor, and unbind clears both fields, throwing
 * if it has already run.
 */
package com.beltalia.mall.cn.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.beltalia.mall.cn.R;

public class WebViewNoTitleActivity_ViewBinding implements Unbinder {
  private WebViewNoTitleActivity target;

  @UiThread
  public WebViewNoTitleActivity_ViewBinding(WebViewNoTitleActivity target) {
    // The decor view is searched, so the activity's layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewNoTitleActivity_ViewBinding(WebViewNoTitleActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the field, if the id is missing or of another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.LoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewNoTitleActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingLayout = null;
  }
}
