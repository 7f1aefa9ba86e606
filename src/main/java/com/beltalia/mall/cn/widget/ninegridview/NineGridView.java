/*
 * A grid of image cells that rebuilds all its child views from its own data list whenever the data
 * or a cell-affecting setting changes, and then sizes and places them itself. refresh creates one
 * NineGridImageContainer per item and asks the image loader to fill it; in edit mode it appends an
 * add cell while the grid is below the maximum. onMeasure makes every cell square and equal,
 * except a lone image outside edit mode. onLayout places the children row by row in column order.
 * Taps, deletions and add requests are reported through onItemClickListener.
 */
package com.beltalia.mall.cn.widget.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：编辑模式下最多 maxNum 张，末尾一格"添加"，每张图可删除
 */
public class NineGridView extends ViewGroup {

    private INineGridImageLoader mImageLoader;
    private int mColumnCount = 3;
    private boolean isEditMode;
    private int mSingleImageSize;
    private float mSingleImageRatio = 1f;
    private int mMaxNum = 9;
    private int mSpaceSize;
    private float mRatioOfDeleteIcon = 0.35f;
    private int mIcAddMoreResId = android.R.drawable.ic_input_add;
    private final List<NineGridBean> mDataList = new ArrayList<>();
    private onItemClickListener mListener;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default gap is 4 dp converted to pixels; setSpaceSize replaces it.
        mSpaceSize = dp(4);
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest; 4 dp at density 2.0 gives 8 px.
     */
    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Layout-only setters just request a new layout. Setters for things baked into the cells
     * (loader, edit mode, maximum, icon ratio, add icon) rebuild the children through refresh.
     */
    public void setImageLoader(INineGridImageLoader imageLoader) {
        mImageLoader = imageLoader;
        refresh();
    }

    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
        requestLayout();
    }

    public void setIsEditMode(boolean editMode) {
        isEditMode = editMode;
        refresh();
    }

    /**
     * 只有一张图且非编辑模式时的宽度（dp）
     */
    public void setSingleImageSize(int singleImageSize) {
        // Stored in pixels. Zero, the default, turns the single-image size off, so a lone image
        // takes a normal grid cell.
        mSingleImageSize = dp(singleImageSize);
        requestLayout();
    }

    /**
     * 只有一张图时的宽高比（宽:高）
     */
    public void setSingleImageRatio(float singleImageRatio) {
        mSingleImageRatio = singleImageRatio;
        requestLayout();
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        refresh();
    }

    /**
     * 格子间距（dp）
     */
    public void setSpaceSize(int spaceSize) {
        mSpaceSize = dp(spaceSize);
        requestLayout();
    }

    /**
     * 删除图标边长占格子宽度的比例
     */
    public void setRatioOfDeleteIcon(float ratioOfDeleteIcon) {
        mRatioOfDeleteIcon = ratioOfDeleteIcon;
        refresh();
    }

    public void setIcAddMoreResId(int icAddMoreResId) {
        mIcAddMoreResId = icAddMoreResId;
        refresh();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the items into the view's own list, so later changes to the caller's list don't reach
     * the grid; null clears the grid.
     */
    public void setDataList(List<NineGridBean> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        refresh();
    }

    /**
     * Discards every child and builds them all again, so the listeners created here capture their
     * item and container for the cell's lifetime.
     */
    private void refresh() {
        removeAllViews();
        for (final NineGridBean bean : mDataList) {
            final NineGridImageContainer container = new NineGridImageContainer(getContext(), isEditMode, mRatioOfDeleteIcon);
            container.getImageView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is looked up at click time, because deletions shift the
                        // items after it.
                        mListener.onNineGridItemClick(mDataList.indexOf(bean), bean, container);
                    }
                }
            });
            container.getDeleteView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Found by indexOf, which for this class compares instances, so the clicked
                    // item is removed even after earlier deletions have moved it.
                    int position = mDataList.indexOf(bean);
                    mDataList.remove(position);
                    // The grid is rebuilt before the listener is notified, so the listener sees
                    // the grid already without the item; the container it receives is the detached
                    // old cell.
                    refresh();
                    if (mListener != null) {
                        mListener.onNineGridItemDeleted(position, bean, container);
                    }
                }
            });
            addView(container);
            if (mImageLoader != null) {
                mImageLoader.displayNineGridImage(getContext(), bean.getThumbUrl(), container.getImageView());
            }
        }
        // The add cell exists only in edit mode below the maximum: with mMaxNum 9 it appears for 0
        // to 8 items and disappears at 9.
        if (isEditMode && mDataList.size() < mMaxNum) {
            ImageView addMore = new ImageView(getContext());
            addMore.setImageResource(mIcAddMoreResId);
            addMore.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addMore.setBackgroundColor(Color.parseColor("#EEEEEE"));
            addMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 传入还能添加的张数
                    if (mListener != null) {
                        // With 9 allowed and 4 shown, the listener receives 5.
                        mListener.onNineGridAddMoreClick(mMaxNum - mDataList.size());
                    }
                }
            });
            addView(addMore);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cellWidth;
        int cellHeight;
        int rows;
        // A lone child outside edit mode, with a single-image size set, gets that width capped by
        // the view width, and a height from the ratio: 600 px at ratio 1.5 gives 600 × 400. In
        // edit mode a lone child is sized as a normal cell.
        if (count == 1 && !isEditMode && mSingleImageSize > 0) {
            cellWidth = Math.min(mSingleImageSize, width);
            cellHeight = (int) (cellWidth / mSingleImageRatio);
            rows = 1;
        } else {
            // Cells share the width left after padding and the gaps between columns; 1080 px with
            // no padding, 3 columns and 12 px gaps gives (1080 − 24) / 3 = 352.
            cellWidth = (width - getPaddingLeft() - getPaddingRight() - (mColumnCount - 1) * mSpaceSize) / mColumnCount;
            cellHeight = cellWidth;
            // Ceiling division: 7 children in 3 columns need 3 rows.
            rows = (count + mColumnCount - 1) / mColumnCount;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Gaps go only between rows, so 3 rows of 352 px with 12 px gaps give 1080; no children
        // give zero height plus padding.
        int height = rows == 0 ? 0 : rows * cellHeight + (rows - 1) * mSpaceSize;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i goes to column i % mColumnCount and row i / mColumnCount, each step offset
            // by the measured size plus the gap, so the fourth child of a 3-column grid starts the
            // second row.
            int left = getPaddingLeft() + (i % mColumnCount) * (child.getMeasuredWidth() + mSpaceSize);
            int top = getPaddingTop() + (i / mColumnCount) * (child.getMeasuredHeight() + mSpaceSize);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Implemented by the host to react to add, tap and delete; each method is called from a click
     * handler.
     */
    public interface onItemClickListener {
        /**
         * @param maxNum 还能添加的张数
         */
        void onNineGridAddMoreClick(int maxNum);

        void onNineGridItemClick(int position, NineGridBean gridBean, NineGridImageContainer imageContainer);

        void onNineGridItemDeleted(int position, NineGridBean gridBean, NineGridImageContainer imageContainer);
    }
}
