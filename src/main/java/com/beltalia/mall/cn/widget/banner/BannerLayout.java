/*
 * Wraps a horizontal RecyclerView that snaps one page at a time and, while attached and auto-play
 * is on, advances a page every INTERVAL milliseconds. currentIndex is shared: the timer moves it
 * forward, and the scroll listener resets it to the page the user stops on, so auto-play continues
 * from there. restartAutoPlay removes any pending run before posting a new one.
 */
package com.beltalia.mall.cn.widget.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 横向翻页的 RecyclerView 轮播，页面与点击由传入的 Adapter 负责
 */
public class BannerLayout extends FrameLayout {

    /**
     * Delay between pages in milliseconds, also waited before the first step.
     */
    private static final int INTERVAL = 4000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private boolean isAutoPlaying = true;
    private int currentIndex;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Wraps around: with 3 items, index 2 becomes (2 + 1) % 3 = 0.
                currentIndex = (currentIndex + 1) % adapter.getItemCount();
                mRecyclerView.smoothScrollToPosition(currentIndex);
            }
            // Reposts itself even with fewer than two items, checking the adapter again every
            // INTERVAL until removed.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Makes each fling or drag settle on a single page.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) {
                        currentIndex = first;
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Reset so the first automatic step goes to position 1 of the new adapter.
        currentIndex = 0;
        mRecyclerView.setAdapter(adapter);
        restartAutoPlay();
    }

    /**
     * true：每隔几秒自动翻到下一页
     */
    public void setAutoPlaying(boolean autoPlaying) {
        isAutoPlaying = autoPlaying;
        restartAutoPlay();
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlayTask);
        // Nothing is posted while detached; onAttachedToWindow calls this again to resume.
        if (isAutoPlaying && isAttachedToWindow()) {
            postDelayed(autoPlayTask, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so no runs stay queued while the view is detached.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    /**
     * 轮播页被点击，position 为数据下标（由 Adapter 回调）
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
