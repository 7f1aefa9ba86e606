/*
 * Connects UserCenterActivity's views and click handlers. The constructor looks up each required
 * view in the source hierarchy and assigns it to the activity's fields. Four views get a
 * debouncing listener that forwards to onViewClicked. unbind may run once; it clears those fields
 * and listeners so the views stop referencing the activity.
 */
package com.beltalia.mall.cn.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View headerImgView;

  private View userNameLayoutView;

  private View userAccountLayoutView;

  private View interestLayoutView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must be set
    // before binding, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The header image is both a field and a click target. It is found once and then cast, and the
    // same view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.headerImg, "field 'mHeaderImg' and method 'onViewClicked'");
    target.mHeaderImg = Utils.castView(view, R.id.headerImg, "field 'mHeaderImg'", ImageView.class);
    headerImgView = view;
    // The debouncing listener ignores a second click that arrives before its reset runs on the
    // main thread, so a fast double tap opens the menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mUserAccount = Utils.findRequiredViewAsType(source, R.id.userAccount, "field 'mUserAccount'", TextView.class);
    target.mMan = Utils.findRequiredViewAsType(source, R.id.man, "field 'mMan'", RadioButton.class);
    target.mWoman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'mWoman'", RadioButton.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'mUserSex'", RadioGroup.class);
    // These layouts only need a click listener, so no activity field is set; the view is kept only
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.userNameLayout, "method 'onViewClicked'");
    userNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAccountLayout, "method 'onViewClicked'");
    userAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLayout, "method 'onViewClicked'");
    interestLayoutView = view;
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
    UserCenterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mHeaderImg = null;
    target.mUserName = null;
    target.mUserAccount = null;
    target.mMan = null;
    target.mWoman = null;
    target.mUserSex = null;

    // Removing each listener drops the anonymous class's hold on the activity through target.
    headerImgView.setOnClickListener(null);
    headerImgView = null;
    userNameLayoutView.setOnClickListener(null);
    userNameLayoutView = null;
    userAccountLayoutView.setOnClickListener(null);
    userAccountLayoutView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
  }
}
