package com.beltalia.mall.cn.ui.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.common.cm.cn.widget.loading.LoadingLayout;

/**
 * 网页：加载 extra "url"，标题取 extra "title"，没有时取网页标题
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
        final String title = getIntent().getStringExtra("title");
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
            mTitle.setText(title);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 页内链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoadingLayout.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLoadingLayout.showContent();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (mToolbar != null && TextUtils.isEmpty(title)) {
                    mTitle.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            mLoadingLayout.showError();
        } else {
            mLoadingLayout.showLoading();
            mWebView.loadUrl(url);
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void onBackPressed() {
        // 先退网页历史
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
