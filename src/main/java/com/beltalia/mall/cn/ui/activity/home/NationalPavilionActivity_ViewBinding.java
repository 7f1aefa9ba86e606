/*
 * Binds the four views of NationalPavilionActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup stores the view straight into the
 * activity's package-visible field, and unbind nulls those fields once, throwing if it is called a
 * second time.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class NationalPavilionActivity_ViewBinding implements Unbinder {
  private NationalPavilionActivity target;

  @UiThread
  public NationalPavilionActivity_ViewBinding(NationalPavilionActivity target) {
    // The decor view is the root of the whole window, so all four ids are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NationalPavilionActivity_ViewBinding(NationalPavilionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name is
    // used in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationalPavilionActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
