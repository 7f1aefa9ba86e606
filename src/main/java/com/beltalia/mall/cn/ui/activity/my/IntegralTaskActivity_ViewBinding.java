/*
 * Connects an IntegralTaskActivity to its layout. The constructor finds each required view under a
 * source root and stores it in the activity's fields. Clicks on the menu text and on the six task
 * rows all go to the activity's onViewClicked(View), which receives the tapped view. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * Binding must happen after the layout is set. unbind then clears the activity's fields and
 * listeners, and it may run only once because a second call finds target null and throws.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class IntegralTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private IntegralTaskActivity target;

  /**
   * Each ...View field holds the same view that received a click listener, so unbind can still
   * remove the listener after the matching activity field has been nulled.
   */
  private View menuTextView;

  private View topLayoutTaskPingjiaView;

  private View topLayoutTaskShareView;

  private View topLayoutTaskDuihuanView;

  private View topLayoutTaskReadView;

  private View topLayoutTaskPublishView;

  private View topLayoutTaskHeadView;

  @UiThread
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window content;
    // setContentView must have run first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTaskActivity_ViewBinding(final IntegralTaskActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a view of another type raises an exception whose message
    // names the field, instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the click method, so a lookup failure points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.menu_text, "field 'menuText' and method 'onViewClicked'");
    target.menuText = Utils.castView(view, R.id.menu_text, "field 'menuText'", TextView.class);
    // Kept apart from target.menuText because unbind nulls the activity field before it removes
    // the listener.
    menuTextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view so the single handler can tell the seven clickable views apart by
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.taskHead = Utils.findRequiredViewAsType(source, R.id.task_head, "field 'taskHead'", TextView.class);
    // Every task row uses the same pattern: its TextView label is bound as a plain field, and the
    // LinearLayout around it is the clickable row.
    view = Utils.findRequiredView(source, R.id.topLayout_task_head, "field 'topLayoutTaskHead' and method 'onViewClicked'");
    target.topLayoutTaskHead = Utils.castView(view, R.id.topLayout_task_head, "field 'topLayoutTaskHead'", LinearLayout.class);
    topLayoutTaskHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.taskRead = Utils.findRequiredViewAsType(source, R.id.task_read, "field 'taskRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topLayout_task_read, "field 'topLayoutTaskRead' and method 'onViewClicked'");
    target.topLayoutTaskRead = Utils.castView(view, R.id.topLayout_task_read, "field 'topLayoutTaskRead'", LinearLayout.class);
    topLayoutTaskReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.taskDuihuan = Utils.findRequiredViewAsType(source, R.id.task_duihuan, "field 'taskDuihuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topLayout_task_duihuan, "field 'topLayoutTaskDuihuan' and method 'onViewClicked'");
    target.topLayoutTaskDuihuan = Utils.castView(view, R.id.topLayout_task_duihuan, "field 'topLayoutTaskDuihuan'", LinearLayout.class);
    topLayoutTaskDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.taskPingjia = Utils.findRequiredViewAsType(source, R.id.task_pingjia, "field 'taskPingjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topLayout_task_pingjia, "field 'topLayoutTaskPingjia' and method 'onViewClicked'");
    target.topLayoutTaskPingjia = Utils.castView(view, R.id.topLayout_task_pingjia, "field 'topLayoutTaskPingjia'", LinearLayout.class);
    topLayoutTaskPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.taskShare = Utils.findRequiredViewAsType(source, R.id.task_share, "field 'taskShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topLayout_task_share, "field 'topLayoutTaskShare' and method 'onViewClicked'");
    target.topLayoutTaskShare = Utils.castView(view, R.id.topLayout_task_share, "field 'topLayoutTaskShare'", LinearLayout.class);
    topLayoutTaskShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.taskPublish = Utils.findRequiredViewAsType(source, R.id.task_publish, "field 'taskPublish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topLayout_task_publish, "field 'topLayoutTaskPublish' and method 'onViewClicked'");
    target.topLayoutTaskPublish = Utils.castView(view, R.id.topLayout_task_publish, "field 'topLayoutTaskPublish'", LinearLayout.class);
    topLayoutTaskPublishView = view;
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
    IntegralTaskActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the instance counts as unbound from this point on.
    this.target = null;

    // Nulling the activity's view references lets the views be released with the window while the
    // activity object still exists.
    target.title = null;
    target.menuText = null;
    target.toolbar = null;
    target.taskHead = null;
    target.topLayoutTaskHead = null;
    target.taskRead = null;
    target.topLayoutTaskRead = null;
    target.taskDuihuan = null;
    target.topLayoutTaskDuihuan = null;
    target.taskPingjia = null;
    target.topLayoutTaskPingjia = null;
    target.taskShare = null;
    target.topLayoutTaskShare = null;
    target.taskPublish = null;
    target.topLayoutTaskPublish = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    menuTextView.setOnClickListener(null);
    menuTextView = null;
    topLayoutTaskHeadView.setOnClickListener(null);
    topLayoutTaskHeadView = null;
    topLayoutTaskReadView.setOnClickListener(null);
    topLayoutTaskReadView = null;
    topLayoutTaskDuihuanView.setOnClickListener(null);
    topLayoutTaskDuihuanView = null;
    topLayoutTaskPingjiaView.setOnClickListener(null);
    topLayoutTaskPingjiaView = null;
    topLayoutTaskShareView.setOnClickListener(null);
    topLayoutTaskShareView = null;
    topLayoutTaskPublishView.setOnClickListener(null);
    topLayoutTaskPublishView = null;
  }
}
