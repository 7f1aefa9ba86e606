/*
 * Sets Fr_CheckBatch's recycler and swipe-refresh fields from the views with ids recyclerView and
 * swipeRefreshLayout in the given root, and nulls them on unbind.
 */
package com.beltalia.mall.cn.ui.fragment.checkBatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class Fr_CheckBatch_ViewBinding implements Unbinder {
  private Fr_CheckBatch target;

  @UiThread
  public Fr_CheckBatch_ViewBinding(Fr_CheckBatch target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field when the id is absent or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fr_CheckBatch target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
