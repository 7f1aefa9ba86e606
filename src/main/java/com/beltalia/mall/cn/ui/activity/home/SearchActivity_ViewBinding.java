/*
 * Connects SearchActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each required view by id in source, casts it and stores it on the target.
 * The cancel and deleteCache views also get a DebouncingOnClickListener that passes the click on
 * to onViewClicked. unbind reverses all of this by clearing the fields and detaching the two
 * listeners, and it can run only once.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so that unbind can remove the cancel view's listener after the target's fields have been
   * cleared.
   */
  private View view2131296351;

  /**
   * Kept so that unbind can remove the deleteCache view's listener in the same way.
   */
  private View view2131296415;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchWords = Utils.findRequiredViewAsType(source, R.id.searchWords, "field 'mSearchWords'", EditText.class);
    // The same view serves as both the mCancel field and the click source, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteCache, "field 'mDeleteCache' and method 'onViewClicked'");
    target.mDeleteCache = Utils.castView(view, R.id.deleteCache, "field 'mDeleteCache'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchWords = null;
    target.mCancel = null;
    target.mFlowlayout = null;
    target.mDeleteCache = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
