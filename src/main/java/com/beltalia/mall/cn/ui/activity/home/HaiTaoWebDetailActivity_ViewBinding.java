/*
 * Fills the detail screen's view fields from the layout by id and sends clicks on the clickDirect
 * view to the activity's onViewClicked. Each lookup uses the required-view helpers, so a missing
 * id or a view of the wrong type fails during binding rather than later. The one-argument
 * constructor searches the whole window, and unbind reverses every assignment, detaches the click
 * listener and may run only once per binding.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class HaiTaoWebDetailActivity_ViewBinding implements Unbinder {
  private HaiTaoWebDetailActivity target;

  /**
   * Kept only so unbind can remove the listener it installs and drop the reference.
   */
  private View clickDirectView;

  @UiThread
  public HaiTaoWebDetailActivity_ViewBinding(HaiTaoWebDetailActivity target) {
    // Binds against the decor view, so the content view must already be set when this runs or the
    // required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaiTaoWebDetailActivity_ViewBinding(final HaiTaoWebDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_Img, "field 'mRightImg'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebLogo = Utils.findRequiredViewAsType(source, R.id.webLogo, "field 'mWebLogo'", ImageView.class);
    target.mWebAddress = Utils.findRequiredViewAsType(source, R.id.webAddress, "field 'mWebAddress'", TextView.class);
    target.mWebDetail = Utils.findRequiredViewAsType(source, R.id.webDetail, "field 'mWebDetail'", TextView.class);
    target.mStrategyLayout = Utils.findRequiredViewAsType(source, R.id.strategyLayout, "field 'mStrategyLayout'", LinearLayout.class);
    target.mStrategyName = Utils.findRequiredViewAsType(source, R.id.strategyName, "field 'mStrategyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickDirect, "method 'onViewClicked'");
    clickDirectView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaiTaoWebDetailActivity target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightImg = null;
    target.mToolbar = null;
    target.mWebLogo = null;
    target.mWebAddress = null;
    target.mWebDetail = null;
    target.mStrategyLayout = null;
    target.mStrategyName = null;

    clickDirectView.setOnClickListener(null);
    clickDirectView = null;
  }
}
