// Stands in for MagicIndicator's LinePagerIndicator: a coloured line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a line under the titles, with its ends moved linearly from the first title's span to the
 * second's by the scroll offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title's text (by default, as wide as the whole title). */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineHeight;
    private View mFrom;
    private View mTo;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used, and an empty call throws; MagicIndicator's
        // LinePagerIndicator instead blends between the given colours as the page scrolls.
        mPaint.setColor(colors[0]);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPageScrolled(View from, View to, float offset) {
        mFrom = from;
        mTo = to;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrom == null) {
            return;
        }
        float[] from = span(mFrom);
        float[] to = span(mTo);
        float left = from[0] + (to[0] - from[0]) * mOffset;
        float right = from[1] + (to[1] - from[1]) * mOffset;
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    /** Left and right of the line under one title. */
    private float[] span(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float half = text.getPaint().measureText(text.getText().toString()) / 2;
            float center = (left + right) / 2;
            left = center - half;
            right = center + half;
        }
        return new float[]{left, right};
    }
}
