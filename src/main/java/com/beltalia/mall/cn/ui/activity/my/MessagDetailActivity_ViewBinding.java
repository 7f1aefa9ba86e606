/*
 * Connects a MessagDetailActivity to its layout. It looks up the toolbar, title, content and menu
 * text as required views and stores them in the activity's fields. Clicks on the menu text go to
 * the activity's no-argument onViewClicked. unbind may run only once; it nulls those fields and
 * removes the listener.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class MessagDetailActivity_ViewBinding implements Unbinder {
  private MessagDetailActivity target;

  private View menuTextView;

  @UiThread
  public MessagDetailActivity_ViewBinding(MessagDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagDetailActivity_ViewBinding(final MessagDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_text, "field 'menuText' and method 'onViewClicked'");
    target.menuText = Utils.castView(view, R.id.menu_text, "field 'menuText'", TextView.class);
    // Kept here so unbind can remove the listener after target.menuText has been nulled.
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
    MessagDetailActivity target = this.target;
    // A second unbind throws before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.msgContent = null;
    target.menuText = null;

    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
