// Stands in for MagicIndicator's CommonNavigator: a horizontally scrolling row of titles with an indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private LinearLayout mTitles;
    private IPagerIndicator mIndicator;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }

    /** Builds the row of the adapter's titles, the indicator behind them, and selects the first. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        FrameLayout container = new FrameLayout(getContext());
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            container.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTitles = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Titles always keep their own width, unlike MagicIndicator's CommonNavigator, whose
            // adjust mode shares the row's width among them.
            mTitles.addView((View) adapter.getTitleView(getContext(), i), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(mTitles, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adapter.getCount() > 0) {
            onPageSelected(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        if (mIndicator != null && position >= 0 && position < count) {
            mIndicator.onPageScrolled(mTitles.getChildAt(position),
                    mTitles.getChildAt(Math.min(position + 1, count - 1)), positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        if (position < 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        onPageScrolled(position, 0, 0);
        // Bring the selected title to the middle of the row.
        final View selected = mTitles.getChildAt(position);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The row follows positions only; the scroll state changes nothing.
    }
}
