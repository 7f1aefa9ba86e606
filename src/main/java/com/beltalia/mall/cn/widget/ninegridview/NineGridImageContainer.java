/*
 * One grid cell: a center-cropped image fills the frame, and a delete icon is pinned to its
 * top-end corner, shown only when the cell was built in edit mode. The icon is square, and its
 * side is recomputed from the cell width on every measure pass.
 */
package com.beltalia.mall.cn.widget.ninegridview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 九宫格的一格：图片，编辑模式下右上角有删除图标
 */
public class NineGridImageContainer extends FrameLayout {

    private final ImageView mImageView;
    private final ImageView mDeleteView;
    private float ratioOfDeleteIcon;

    public NineGridImageContainer(Context context, boolean isEditMode, float ratioOfDeleteIcon) {
        super(context);
        this.ratioOfDeleteIcon = ratioOfDeleteIcon;
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDeleteView = new ImageView(context);
        mDeleteView.setImageResource(android.R.drawable.ic_delete);
        mDeleteView.setVisibility(isEditMode ? VISIBLE : GONE);
        // The icon starts at zero size; onMeasure sets its real side length before the frame
        // measures its children.
        addView(mDeleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public ImageView getDeleteView() {
        return mDeleteView;
    }

    /**
     * The params are changed before super.onMeasure so that the frame measures the icon at the new
     * size; for example, a 300 px cell with ratio 0.35 gives a 105 px icon.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 删除图标的边长 = 格子宽度 × 比例
        int size = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratioOfDeleteIcon);
        mDeleteView.getLayoutParams().width = size;
        mDeleteView.getLayoutParams().height = size;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
