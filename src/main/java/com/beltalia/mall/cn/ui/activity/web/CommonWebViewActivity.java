/*
 * Shows a web page in a WebView: the URL comes from the intent extra "url" and, when a toolbar is
 * bound, the title comes from "title". Subclasses pick a different layout by overriding
 * getLayoutId, which onCreate calls before binding views.
 */
package com.beltalia.mall.cn.ui.activity.web;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.common.cm.cn.widget.loading.LoadingLayout;

/**
 * 网页：加载 extra "url"，标题取 extra "title"
 */
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.WebView)
    WebView mWebView;
    @BindView(R.id.LoadingLayout)
    LoadingLayout mLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The action bar and the title extra are only touched when a toolbar view was bound.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
            mTitle.setText(getIntent().getStringExtra("title"));
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 页内链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Called from onCreate before ButterKnife.bind, so an override changes which views are found.
     */
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        mWebView.destroy();
        super.onDestroy();
    }
}
