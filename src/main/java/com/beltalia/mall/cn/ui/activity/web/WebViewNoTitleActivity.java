/*
 * Reuses the web page screen unchanged, only inflating a different layout through getLayoutId.
 */
package com.beltalia.mall.cn.ui.activity.web;

import com.beltalia.mall.cn.R;

/**
 * 无标题栏的网页（签到页）
 */
public class WebViewNoTitleActivity extends CommonWebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_no_title;
    }
}
