/*
 * Connects CommentDetailActivity's layout views to its fields by id and routes clicks on the menu
 * text to onViewClicked; unbind reverses this by nulling each field and detaching the listener.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    private CommentDetailActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View mMenuTextView;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        // Uses the window's decor view as the root, so views are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type, so layout mismatches show up at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.menu_text, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(view, R.id.menu_text, "field 'mMenuText'", TextView.class);
        mMenuTextView = view;
        // The debouncing listener drops rapid repeat clicks, which keeps a quick double tap from
        // submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mCommentType = Utils.findRequiredViewAsType(source, R.id.commentType, "field 'mCommentType'", TextView.class);
        target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'mCommentNum'", TextView.class);
        target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'mHeaderImg'", ImageView.class);
        target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.commentEdit, "field 'mCommentEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mMenuText = null;
        target.mCommentType = null;
        target.mCommentNum = null;
        target.mHeaderImg = null;
        target.mCommentEdit = null;

        // Removing the listener drops the view's reference to the activity held through the
        // anonymous listener.
        mMenuTextView.setOnClickListener(null);
        mMenuTextView = null;
    }
}
