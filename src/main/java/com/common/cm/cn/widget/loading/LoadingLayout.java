/*
 * A FrameLayout subclass that adds no behavior and keeps only the constructor used when it is
 * inflated from XML.
 */
package com.common.cm.cn.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包住网页内容的 FrameLayout
 */
public class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
