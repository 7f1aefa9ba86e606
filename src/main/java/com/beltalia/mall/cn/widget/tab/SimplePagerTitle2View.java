/*
 * A pager title view that adds nothing to the library's SimplePagerTitleView and only passes on
 * the context.
 */
package com.beltalia.mall.cn.widget.tab;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 频道 / 话题标签栏的标题
 */
public class SimplePagerTitle2View extends SimplePagerTitleView {

    public SimplePagerTitle2View(Context context) {
        super(context);
    }
}
