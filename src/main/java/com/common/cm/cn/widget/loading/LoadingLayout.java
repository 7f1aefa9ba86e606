package com.common.cm.cn.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 包住内容的 FrameLayout：显示内容、加载中或加载失败（点击重试）
 */
public class LoadingLayout extends FrameLayout {

    private final List<View> contentViews = new ArrayList<>();
    private LinearLayout loadingView;
    private TextView errorView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里写的子 View 都是内容
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        loadingView = new LinearLayout(getContext());
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setBackgroundColor(Color.WHITE);
        loadingView.addView(new ProgressBar(getContext()));
        TextView loadingText = new TextView(getContext());
        loadingText.setText("加载中...");
        loadingView.addView(loadingText);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = new TextView(getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setText("加载失败，点击重试");
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        show(false, true, false);
    }

    public void showContent() {
        show(true, false, false);
    }

    public void showError() {
        show(false, false, true);
    }

    /**
     * 失败页被点击时调用
     */
    public void setOnRetryListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    private void show(boolean content, boolean loading, boolean error) {
        for (View view : contentViews) {
            view.setVisibility(content ? VISIBLE : GONE);
        }
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        errorView.setVisibility(error ? VISIBLE : GONE);
    }
}
