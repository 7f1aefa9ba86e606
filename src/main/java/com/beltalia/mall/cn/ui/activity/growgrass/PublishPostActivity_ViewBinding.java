/*
 * Connects PublishPostActivity's annotated fields to its views, and its two click targets to
 * onViewClicked, then undoes this in unbind. The constructor looks up each view by ID under a root
 * view, casts it to the field's type and stores it in the activity. The menu_text and
 * chooseCategory views also get debouncing click listeners and are kept in their own fields.
 * unbind clears every field and listener and may run only once.
 */
package com.beltalia.mall.cn.ui.activity.growgrass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.widget.ninegridview.NineGridView;

public class PublishPostActivity_ViewBinding implements Unbinder {
    private PublishPostActivity target;

    private View view2131296629;
    private View view2131296366;

    @UiThread
    public PublishPostActivity_ViewBinding(PublishPostActivity target) {
        // With only the activity given, lookups start from its window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu_text, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(view, R.id.menu_text, "field 'mMenuText'", TextView.class);
        view2131296629 = view;
        // The debouncing wrapper drops rapid repeat clicks before passing the view to
        // onViewClicked, which switches on the view's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitlePost = Utils.findRequiredViewAsType(source, R.id.titlePost, "field 'mTitlePost'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.category, "field 'mCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chooseCategory, "field 'mChooseCategory' and method 'onViewClicked'");
        target.mChooseCategory = Utils.castView(view, R.id.chooseCategory, "field 'mChooseCategory'", LinearLayout.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'mNineGridView'", NineGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishPostActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMenuText = null;
        target.mToolbar = null;
        target.mTitlePost = null;
        target.mContent = null;
        target.mCategory = null;
        target.mChooseCategory = null;
        target.mNineGridView = null;

        // The listeners are removed so the views no longer call into the activity after unbinding.
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
