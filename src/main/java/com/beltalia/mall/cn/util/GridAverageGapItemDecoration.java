/*
 * Spaces the items of a GridLayoutManager list so that every column ends up the same width,
 * converting the dp sizes to pixels for each item.
 */
package com.beltalia.mall.cn.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * GridLayoutManager 列表的等宽间距：列间距、行间距、四周边距（dp）
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float horizontalGapDp;
    private final float verticalGapDp;
    private final float edgeGapDp;

    public GridAverageGapItemDecoration(float horizontalGapDp, float verticalGapDp, float edgeGapDp) {
        this.horizontalGapDp = horizontalGapDp;
        this.verticalGapDp = verticalGapDp;
        this.edgeGapDp = edgeGapDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // 占满整行的项（如加载更多）不加间距
        if (position == RecyclerView.NO_POSITION || lp.getSpanSize() == spanCount) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        int h = Math.round(horizontalGapDp * density);
        int v = Math.round(verticalGapDp * density);
        int e = Math.round(edgeGapDp * density);
        // 每项分到相同的左右间距之和，各列宽度才相等
        int each = (2 * e + (spanCount - 1) * h) / spanCount;
        int column = lp.getSpanIndex();
        outRect.left = e + column * (h - each);
        outRect.right = each - outRect.left;
        boolean firstRow = manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        // Only the first row gets the edge as its top offset; later rows get the vertical gap
        // above them, and no bottom offset is set.
        outRect.top = firstRow ? e : v;
    }
}
