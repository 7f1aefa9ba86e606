/*
 * Wires the nine clickable views in Fr_Assistant's layout to its onViewClicked handler, and undoes
 * that wiring. The constructor finds each view under the given root, keeps it in its own field,
 * and gives it a debouncing click listener that forwards the clicked view. unbind removes every
 * listener, clears every field, and throws if it is called twice. Unlike the activity bindings, it
 * sets no fragment fields; only listeners connect the views to the fragment.
 */
package com.beltalia.mall.cn.ui.fragment.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class Fr_Assistant_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the bound flag.
   */
  private Fr_Assistant target;

  /**
   * Each view is kept so that unbind can remove its listener later. Without these fields, the
   * listeners, which capture the fragment, would stay attached.
   */
  private View seaNaughtyWebsiteView;
  private View nationalPavilionView;
  private View couponView;
  private View exchangeRateView;
  private View websiteDiscountsView;
  private View themeView;
  private View evaluationView;
  private View creditCardView;
  private View checkSizeView;

  @UiThread
  public Fr_Assistant_ViewBinding(Fr_Assistant target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignments keep each view, so nothing is
    // lost by overwriting it.
    View view;
    // The quoted string names the handler in the exception thrown if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.seaNaughtyWebsite, "method 'onViewClicked'");
    seaNaughtyWebsiteView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap opens one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.NationalPavilion, "method 'onViewClicked'");
    nationalPavilionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchangeRate, "method 'onViewClicked'");
    exchangeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.websiteDiscounts, "method 'onViewClicked'");
    websiteDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme, "method 'onViewClicked'");
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation, "method 'onViewClicked'");
    evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditCard, "method 'onViewClicked'");
    creditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkSize, "method 'onViewClicked'");
    checkSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking and then clearing target makes unbind one-shot. The listeners still hold their own
    // captured reference to the fragment until they are removed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener before nulling its field stops a view that outlives this binding from
    // calling onViewClicked on a fragment whose view is gone.
    seaNaughtyWebsiteView.setOnClickListener(null);
    seaNaughtyWebsiteView = null;
    nationalPavilionView.setOnClickListener(null);
    nationalPavilionView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    exchangeRateView.setOnClickListener(null);
    exchangeRateView = null;
    websiteDiscountsView.setOnClickListener(null);
    websiteDiscountsView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    evaluationView.setOnClickListener(null);
    evaluationView = null;
    creditCardView.setOnClickListener(null);
    creditCardView = null;
    checkSizeView.setOnClickListener(null);
    checkSizeView = null;
  }
}
