/*
 * Connects UpdateTelActivity's fifteen view fields to views found by id under a source view.
 * Clicks on six of them (both step labels, getCode, Next, getNewCode and conform2) are sent to
 * onViewClicked(View) along with the clicked view, so the activity can branch on its id. Each
 * clickable view is also kept in a field here, so unbind() can remove its listener. unbind() may
 * run once; it nulls the activity's fields and detaches every listener.
 */
package com.beltalia.mall.cn.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class UpdateTelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, which marks the bindings as cleared.
   */
  private UpdateTelActivity target;

  /**
   * These six fields hold only the clickable views, because the listeners must be detached from
   * the views themselves.
   */
  private View mStepOneView;
  private View mTwoView;
  private View mGetCodeView;
  private View mNextView;
  private View mGetNewCodeView;
  private View mConform2View;

  @UiThread
  public UpdateTelActivity_ViewBinding(UpdateTelActivity target) {
    // Resolving ids from the decor view covers the toolbar and every step layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTelActivity_ViewBinding(final UpdateTelActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Clickable views are found first as plain Views so the same reference can be cast into the
    // typed field and also given a listener. The description string names both the field and the
    // method for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.step0ne, "field 'mStepOne' and method 'onViewClicked'");
    target.mStepOne = Utils.castView(view, R.id.step0ne, "field 'mStepOne'", TextView.class);
    mStepOneView = view;
    // The debouncing listener ignores extra taps that come too quickly, so one tap does not fire
    // two SMS or verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the activity's single handler tell the six sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    // The step labels share the same handler, but the activity has no case for their ids, so their
    // clicks reach its default branch.
    view = Utils.findRequiredView(source, R.id.two, "field 'mStepTwo' and method 'onViewClicked'");
    target.mStepTwo = Utils.castView(view, R.id.two, "field 'mStepTwo'", TextView.class);
    mTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layouts and input fields are only looked up and cast; they get no listener, so they need no
    // stored reference.
    target.mStepLayout = Utils.findRequiredViewAsType(source, R.id.stepLayout, "field 'mStepLayout'", LinearLayout.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeNum = Utils.findRequiredViewAsType(source, R.id.codeNum, "field 'mCodeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.Next, "field 'mNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStepOneLayout = Utils.findRequiredViewAsType(source, R.id.stepOneLayout, "field 'mStepOneLayout'", LinearLayout.class);
    target.mNewTel = Utils.findRequiredViewAsType(source, R.id.newTel, "field 'mNewTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getNewCode, "field 'mGetNewCode' and method 'onViewClicked'");
    target.mGetNewCode = Utils.castView(view, R.id.getNewCode, "field 'mGetNewCode'", TextView.class);
    mGetNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewCode = Utils.findRequiredViewAsType(source, R.id.newCode, "field 'mNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.conform2, "field 'mConform2' and method 'onViewClicked'");
    target.mConform2 = Utils.castView(view, R.id.conform2, "field 'mConform2'", TextView.class);
    mConform2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStepTwoLayout = Utils.findRequiredViewAsType(source, R.id.stepTwoLayout, "field 'mStepTwoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTelActivity target = this.target;
    // A second call finds target null and throws IllegalStateException rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity let go of its views once the bindings are released.
    target.mTitle = null;
    target.mToolbar = null;
    target.mStepOne = null;
    target.mStepTwo = null;
    target.mStepLayout = null;
    target.mAccount = null;
    target.mGetCode = null;
    target.mCodeNum = null;
    target.mNext = null;
    target.mStepOneLayout = null;
    target.mNewTel = null;
    target.mGetNewCode = null;
    target.mNewCode = null;
    target.mConform2 = null;
    target.mStepTwoLayout = null;

    // Each listener captures the final target, so it is removed before the stored view reference
    // is dropped.
    mStepOneView.setOnClickListener(null);
    mStepOneView = null;
    mTwoView.setOnClickListener(null);
    mTwoView = null;
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mGetNewCodeView.setOnClickListener(null);
    mGetNewCodeView = null;
    mConform2View.setOnClickListener(null);
    mConform2View = null;
  }
}
