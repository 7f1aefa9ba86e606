/*
 * Connects CheckSizeActivity's four @BindView fields to views looked up by id in the activity's
 * layout, and sets them back to null in unbind.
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

public class CheckSizeActivity_ViewBinding implements Unbinder {
  private CheckSizeActivity target;

  @UiThread
  public CheckSizeActivity_ViewBinding(CheckSizeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSizeActivity_ViewBinding(CheckSizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'mRightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSizeActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
  }
}
