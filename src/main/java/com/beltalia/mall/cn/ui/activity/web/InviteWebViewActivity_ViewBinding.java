/*
 * Attaches the title, toolbar, web view and loading layout of an InviteWebViewActivity to its
 * fields, and releases them again. Construction finds every view by id under a root view. unbind
 * nulls the same four fields, and a second call throws.
 */
package com.beltalia.mall.cn.ui.activity.web;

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

public class InviteWebViewActivity_ViewBinding implements Unbinder {
  private InviteWebViewActivity target;

  @UiThread
  public InviteWebViewActivity_ViewBinding(InviteWebViewActivity target) {
    // Defaults the root to the window's decor view, which only holds these ids once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteWebViewActivity_ViewBinding(InviteWebViewActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an IllegalStateException that names the
    // quoted field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.LoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteWebViewActivity target = this.target;
    // Reading and then clearing target makes unbind one-shot; the local copy is used for the
    // nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mWebView = null;
    target.mLoadingLayout = null;
  }
}
