/*
 * Wires GroupPurchaseActivity's views when ButterKnife.bind runs. It requires toolbar and banner
 * to exist in the source view with the given types and assigns them to the activity's fields. It
 * attaches a debounced click listener on menu_text that calls onViewClicked. unbind reverses all
 * of this once; a second call throws.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.widget.banner.BannerLayout;

public class GroupPurchaseActivity_ViewBinding implements Unbinder {
  private GroupPurchaseActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view2131296629;

  @UiThread
  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPurchaseActivity_ViewBinding(final GroupPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerLayout'", BannerLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'onViewClicked'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind hits the null check and throws instead of clearing twice.
    this.target = null;

    target.toolbar = null;
    target.mBannerLayout = null;

    // Dropping the listener releases its reference to the target activity.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
