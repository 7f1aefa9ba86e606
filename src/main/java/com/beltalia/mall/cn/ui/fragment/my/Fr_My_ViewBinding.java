/*
 * Wires an inflated layout into a Fr_My instance. The constructor looks up sixteen views by id and
 * stores each in a field of the target. Thirteen of them get a click listener, and every one
 * forwards to the target's single onViewClicked(View). The clickable views are also kept here so
 * that unbind() can detach their listeners later. unbind() may run once; a second call throws
 * because the target reference is already cleared.
 */
package com.beltalia.mall.cn.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

/**
 * Holds one binding between a target and one view tree; after unbind() this instance is unusable,
 * so a fresh inflation needs a new instance.
 */
public class Fr_My_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks for null here to reject a repeated
   * call.
   */
  private Fr_My target;

  /**
   * Each of these remembers one clickable view so unbind() can remove its listener without
   * searching the tree again; display-only views get no field here.
   */
  private View headerImgView;
  private View signView;
  private View myCoursesView;
  private View myQuestionView;
  private View myOrderView;
  private View myListenView;
  private View watchTheHistoryView;
  private View recordToSolveTheProblemView;
  private View iReleasedItView;
  private View mySetView;
  private View followWechatView;
  private View giftInviteView;
  private View onlineServiceView;

  /**
   * Every lookup is a required one. A layout lacking one of these ids, or holding a view of
   * another type than the field expects, fails here with an exception whose message carries the
   * quoted field and method text, instead of leaving a null field.
   */
  @UiThread
  public Fr_My_ViewBinding(final Fr_My target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, saved in
    // the matching field above, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.headerImg, "field 'mHeaderImg' and method 'onViewClicked'");
    target.mHeaderImg = Utils.castView(view, R.id.headerImg, "field 'mHeaderImg'", ImageView.class);
    headerImgView = view;
    // The debouncing listener drops a click that arrives before the previous accepted click is
    // released on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the target must tell the thirteen sources apart
        // by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The score text is display-only, so it is bound by type in one step with no listener and no
    // saved reference.
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign, "field 'mSign' and method 'onViewClicked'");
    target.mSign = Utils.castView(view, R.id.sign, "field 'mSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCourses, "field 'myCourses' and method 'onViewClicked'");
    target.myCourses = Utils.castView(view, R.id.myCourses, "field 'myCourses'", LinearLayout.class);
    myCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQuestion, "field 'myQuestion' and method 'onViewClicked'");
    target.myQuestion = Utils.castView(view, R.id.myQuestion, "field 'myQuestion'", LinearLayout.class);
    myQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.myOrder, "field 'myOrder'", LinearLayout.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the score, these two text views are only displayed and need no listener.
    target.messageNo = Utils.findRequiredViewAsType(source, R.id.message_no, "field 'messageNo'", TextView.class);
    target.wechatName = Utils.findRequiredViewAsType(source, R.id.wechat_name, "field 'wechatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myListen, "field 'myListen' and method 'onViewClicked'");
    target.myListen = Utils.castView(view, R.id.myListen, "field 'myListen'", LinearLayout.class);
    myListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watchTheHistory, "field 'watchTheHistory' and method 'onViewClicked'");
    target.watchTheHistory = Utils.castView(view, R.id.watchTheHistory, "field 'watchTheHistory'", LinearLayout.class);
    watchTheHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordToSolveTheProblem, "field 'recordToSolveTheProblem' and method 'onViewClicked'");
    target.recordToSolveTheProblem = Utils.castView(view, R.id.recordToSolveTheProblem, "field 'recordToSolveTheProblem'", LinearLayout.class);
    recordToSolveTheProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iReleasedIt, "field 'iReleasedIt' and method 'onViewClicked'");
    target.iReleasedIt = Utils.castView(view, R.id.iReleasedIt, "field 'iReleasedIt'", LinearLayout.class);
    iReleasedItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySet, "field 'mySet' and method 'onViewClicked'");
    target.mySet = Utils.castView(view, R.id.mySet, "field 'mySet'", LinearLayout.class);
    mySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_wechat, "field 'followWechat' and method 'onViewClicked'");
    target.followWechat = Utils.castView(view, R.id.follow_wechat, "field 'followWechat'", LinearLayout.class);
    followWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_invite, "field 'giftInvite' and method 'onViewClicked'");
    target.giftInvite = Utils.castView(view, R.id.gift_invite, "field 'giftInvite'", LinearLayout.class);
    giftInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_service, "field 'onlineService' and method 'onViewClicked'");
    target.onlineService = Utils.castView(view, R.id.online_service, "field 'onlineService'", LinearLayout.class);
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so any later call sees null and throws
    // instead of clearing twice.
    Fr_My target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target holds no references into the old view tree, which can be collected
    // while the target lives on.
    target.mHeaderImg = null;
    target.mScore = null;
    target.mSign = null;
    target.myCourses = null;
    target.myQuestion = null;
    target.myOrder = null;
    target.messageNo = null;
    target.wechatName = null;
    target.myListen = null;
    target.watchTheHistory = null;
    target.recordToSolveTheProblem = null;
    target.iReleasedIt = null;
    target.mySet = null;
    target.followWechat = null;
    target.giftInvite = null;
    target.onlineService = null;

    // Each listener is an anonymous class that captures the target, so it is removed before the
    // saved view is dropped; a view that outlived the binding would otherwise keep the target
    // reachable and could still call onViewClicked.
    headerImgView.setOnClickListener(null);
    headerImgView = null;
    signView.setOnClickListener(null);
    signView = null;
    myCoursesView.setOnClickListener(null);
    myCoursesView = null;
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myListenView.setOnClickListener(null);
    myListenView = null;
    watchTheHistoryView.setOnClickListener(null);
    watchTheHistoryView = null;
    recordToSolveTheProblemView.setOnClickListener(null);
    recordToSolveTheProblemView = null;
    iReleasedItView.setOnClickListener(null);
    iReleasedItView = null;
    mySetView.setOnClickListener(null);
    mySetView = null;
    followWechatView.setOnClickListener(null);
    followWechatView = null;
    giftInviteView.setOnClickListener(null);
    giftInviteView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
  }
}
