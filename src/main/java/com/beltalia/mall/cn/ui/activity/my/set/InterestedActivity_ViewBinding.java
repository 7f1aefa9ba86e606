/*
 * Connects InterestedActivity's view fields to views in its layout and sends clicks on the submit
 * view to the activity's onViewClicked(). The constructors look up each view by id, and unbind()
 * reverses the work. Butterknife's Utils lookups throw if a required id is missing or has the
 * wrong type. unbind() may run only once: it clears the activity's fields and the click listener,
 * so the views no longer reference the activity.
 */
package com.beltalia.mall.cn.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class InterestedActivity_ViewBinding implements Unbinder {
  private InterestedActivity target;

  private View mInterestSubmitView;

  @UiThread
  public InterestedActivity_ViewBinding(InterestedActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestedActivity_ViewBinding(final InterestedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.menuText = Utils.findRequiredViewAsType(source, R.id.menu_text, "field 'menuText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_Img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.interest_submit, "field 'interestSubmit' and method 'onViewClicked'");
    target.interestSubmit = Utils.castView(view, R.id.interest_submit, "field 'interestSubmit'", TextView.class);
    // Keeping the submit view in a field lets unbind() detach its listener after the activity's
    // own field has been nulled.
    mInterestSubmitView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap triggers a single
    // submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestedActivity target = this.target;
    // target doubles as the bound flag: null means bindings are cleared, so a second unbind()
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.mRecyclerView = null;
    target.menuText = null;
    target.rightImg = null;
    target.interestSubmit = null;

    // The anonymous listener captures the final target, so removing it drops the view's last path
    // back to the activity.
    mInterestSubmitView.setOnClickListener(null);
    mInterestSubmitView = null;
  }
}
