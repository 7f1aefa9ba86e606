/*
 * Finds ExchangeRateActivity's nine bound views under a root view and assigns them to its fields;
 * unbind nulls them again. There are no click bindings, so unbind has no listeners to remove.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class ExchangeRateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call then finds null and throws.
   */
  private ExchangeRateActivity target;

  @UiThread
  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target) {
    // The window's decor view serves as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Bound as an EditText because the activity listens for text changes on it.
    target.mRMB = Utils.findRequiredViewAsType(source, R.id.RMB, "field 'mRMB'", EditText.class);
    target.mDollar = Utils.findRequiredViewAsType(source, R.id.dollar, "field 'mDollar'", TextView.class);
    target.mHongKongDollar = Utils.findRequiredViewAsType(source, R.id.hongKongDollar, "field 'mHongKongDollar'", TextView.class);
    target.mEuro = Utils.findRequiredViewAsType(source, R.id.euro, "field 'mEuro'", TextView.class);
    target.mPound = Utils.findRequiredViewAsType(source, R.id.pound, "field 'mPound'", TextView.class);
    target.mAustralianDollar = Utils.findRequiredViewAsType(source, R.id.australianDollar, "field 'mAustralianDollar'", TextView.class);
    target.mYen = Utils.findRequiredViewAsType(source, R.id.yen, "field 'mYen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRMB = null;
    target.mDollar = null;
    target.mHongKongDollar = null;
    target.mEuro = null;
    target.mPound = null;
    target.mAustralianDollar = null;
    target.mYen = null;
  }
}
