/*
 * Connects CreditCardActivity's three @BindView fields to views found by id, and sets them back to
 * null in unbind. mHeadRecyclerView lives in the header layout and is not handled here.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class CreditCardActivity_ViewBinding implements Unbinder {
  private CreditCardActivity target;

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The lookup throws if mRecyclerView is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
