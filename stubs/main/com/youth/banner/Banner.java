// Stands in for youth Banner's Banner: a self-advancing pager of images with a row of dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mImages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    /** Where the dots sit: 5 left, 6 centre, 7 right. */
    private int mIndicatorGravity = 6;

    /**
     * Advancing keeps on while the banner is touched, unlike youth Banner, which stops on a touch
     * and starts again on release.
     */
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
            if (count > 1) {
                // After the last image this pages back to the first through every image between,
                // unlike youth Banner, which keeps looping in the same direction.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        invalidate();
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /** Makes one image view per image, filled by the loader, and starts advancing every delay. */
    public Banner start() {
        final List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView view = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            views.add(view);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(mAdvance);
        postDelayed(mAdvance, mDelayTime);
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mAdvance);
        postDelayed(mAdvance, mDelayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

    /** Draws one dot per image near the bottom, the current one opaque. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        if (count < 2) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float radius = 3 * dp;
        float step = 12 * dp;
        float width = (count - 1) * step + 2 * radius;
        float left = mIndicatorGravity == 5 ? 10 * dp
                : mIndicatorGravity == 7 ? getWidth() - 10 * dp - width : (getWidth() - width) / 2;
        for (int i = 0; i < count; i++) {
            mDotPaint.setColor(i == mPager.getCurrentItem() ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(left + radius + i * step, getHeight() - 10 * dp, radius, mDotPaint);
        }
    }
}
