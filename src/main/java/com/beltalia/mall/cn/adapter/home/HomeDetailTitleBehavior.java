/*
 * Slides a RelativeLayout title bar in step with an AppBarLayout as the app bar scrolls. The
 * child's y is the child's height times (scroll fraction − 1). At rest it sits one full height
 * above its slot, and it reaches y = 0 once the app bar has scrolled by its recorded height.
 */
package com.beltalia.mall.cn.adapter.home;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HomeDetailTitleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    private int mStartY;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    public HomeDetailTitleBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // The app bar's height is recorded at the first change callback and then kept. A height of
        // 0 leaves mStartY at 0, so it is read again on the next call.
        if (mStartY == 0) {
            mStartY = dependency.getHeight();
        }
        if (!(dependency.getY() * -1 > dependency.getHeight())) {
            // For example, with mStartY 600, app bar y -300 and child height 100: scale = 0.5, so
            // the child's y = 100 × (0.5 − 1) = -50. Once the app bar moves above its own height,
            // the update is skipped and the child keeps its last y.
            float scale = (dependency.getY() * -1) / mStartY;
            child.setY(child.getHeight() * (scale - 1));
        }
        return true;
    }
}
