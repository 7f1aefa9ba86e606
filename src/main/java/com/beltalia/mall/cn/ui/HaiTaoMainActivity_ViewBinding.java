/*
 * Binds HaiTaoMainActivity's tab views and click handling to its layout, and releases them in
 * unbind. The constructor looks up each required view by id, fills the eleven annotated fields,
 * and gives growGrassImg2 and the five tab layouts a DebouncingOnClickListener that forwards to
 * onViewClicked. It keeps its own references to those six clickable views, so that unbind can
 * remove their listeners after it clears the activity's fields.
 */
package com.beltalia.mall.cn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class HaiTaoMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null once the bindings are cleared.
   */
  private HaiTaoMainActivity target;

  /**
   * The six views that got click listeners, kept so that unbind can detach them. The five layouts
   * have no field in the activity.
   */
  private View growGrassImg2View;
  private View homeLayoutView;
  private View assistantLayoutView;
  private View growGrassLayoutView;
  private View checkTheBatchNumberLayoutView;
  private View myLayoutView;

  @UiThread
  public HaiTaoMainActivity_ViewBinding(HaiTaoMainActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaiTaoMainActivity_ViewBinding(final HaiTaoMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type. A
    // layout change therefore fails at bind time rather than later as a null.
    target.homeImg = Utils.findRequiredViewAsType(source, R.id.homeImg, "field 'homeImg'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.homeText, "field 'homeText'", TextView.class);
    target.assistantImg = Utils.findRequiredViewAsType(source, R.id.assistantImg, "field 'assistantImg'", ImageView.class);
    target.assistantText = Utils.findRequiredViewAsType(source, R.id.assistantText, "field 'assistantText'", TextView.class);
    target.growGrassImg = Utils.findRequiredViewAsType(source, R.id.growGrassImg, "field 'growGrassImg'", ImageView.class);
    target.growGrassImgText = Utils.findRequiredViewAsType(source, R.id.growGrassImgText, "field 'growGrassImgText'", TextView.class);
    target.checkTheBatchNumberImg = Utils.findRequiredViewAsType(source, R.id.checkTheBatchNumberImg, "field 'checkTheBatchNumberImg'", ImageView.class);
    target.tabTextContact = Utils.findRequiredViewAsType(source, R.id.tab_text_contact, "field 'tabTextContact'", TextView.class);
    target.myImg = Utils.findRequiredViewAsType(source, R.id.myImg, "field 'myImg'", ImageView.class);
    target.tabTextMe = Utils.findRequiredViewAsType(source, R.id.tab_text_me, "field 'tabTextMe'", TextView.class);
    // growGrassImg2 is both a field and a click target, so it is found once as a plain View, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.growGrassImg2, "field 'growGrassImg2' and method 'onViewClicked'");
    target.growGrassImg2 = Utils.castView(view, R.id.growGrassImg2, "field 'growGrassImg2'", ImageView.class);
    growGrassImg2View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset, and this holds across all such listeners, so rapid taps on the bar reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layouts are only click targets, so their View is kept here and not in the activity.
    view = Utils.findRequiredView(source, R.id.homeLayout, "method 'onViewClicked'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.assistantLayout, "method 'onViewClicked'");
    assistantLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.growGrassLayout, "method 'onViewClicked'");
    growGrassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkTheBatchNumberLayout, "method 'onViewClicked'");
    checkTheBatchNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLayout, "method 'onViewClicked'");
    myLayoutView = view;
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
    HaiTaoMainActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    target.homeImg = null;
    target.homeText = null;
    target.assistantImg = null;
    target.assistantText = null;
    target.growGrassImg = null;
    target.growGrassImgText = null;
    target.checkTheBatchNumberImg = null;
    target.tabTextContact = null;
    target.myImg = null;
    target.tabTextMe = null;
    target.growGrassImg2 = null;

    // Listeners are removed as well as the references dropped, so these views no longer call into
    // the activity after unbind.
    growGrassImg2View.setOnClickListener(null);
    growGrassImg2View = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    assistantLayoutView.setOnClickListener(null);
    assistantLayoutView = null;
    growGrassLayoutView.setOnClickListener(null);
    growGrassLayoutView = null;
    checkTheBatchNumberLayoutView.setOnClickListener(null);
    checkTheBatchNumberLayoutView = null;
    myLayoutView.setOnClickListener(null);
    myLayoutView = null;
  }
}
