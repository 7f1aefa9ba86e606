/*
 * Connects a MessageActivity to its layout. The toolbar, refresh layout, title and recycler view
 * are looked up as required views and stored in the activity's fields. Clicks on the menu text go
 * to the activity's onViewClicked. The menu text view is kept only here, not in the activity, so
 * that unbind can detach its listener. unbind may run once; later calls throw.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View menuTextView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The description names only the method, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeRefreshLayout = null;
    target.title = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from holding the anonymous class, which captures the
    // activity.
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
