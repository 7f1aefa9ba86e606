/*
 * Sets PostDetailActivity's annotated fields to views found under the decor view or a given root,
 * and sends clicks from seven views to its onViewClicked. The clicked view is passed along so the
 * activity can switch on its id. Each clickable view is kept in its own field so unbind can remove
 * its listener. unbind also nulls every bound field and can run only once.
 */
package com.beltalia.mall.cn.ui.activity.growgrass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * Each of these view fields holds one click target and is used only so unbind can clear its
   * listener.
   */
  private View view2131296313;

  private View view2131296722;

  private View view2131296312;

  private View view2131296721;

  private View view2131296483;

  private View view2131296380;

  private View view2131296385;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mCommodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'mCommodityName'", TextView.class);
    target.mRecommender = Utils.findRequiredViewAsType(source, R.id.recommender, "field 'mRecommender'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    // back2 is both a field and a click target, so it is found once as a plain View, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.back2, "field 'mBack2' and method 'onViewClicked'");
    target.mBack2 = Utils.castView(view, R.id.back2, "field 'mBack2'", ImageView.class);
    view2131296313 = view;
    // Debounced, so a fast double tap on back2 calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // right_Img2 is bound the same way as back2: field, cast and listener from one lookup.
    view = Utils.findRequiredView(source, R.id.right_Img2, "field 'mRightImg2' and method 'onViewClicked'");
    target.mRightImg2 = Utils.castView(view, R.id.right_Img2, "field 'mRightImg2'", ImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodImg = Utils.findRequiredViewAsType(source, R.id.goodImg, "field 'mGoodImg'", ImageView.class);
    target.mGoodText = Utils.findRequiredViewAsType(source, R.id.goodText, "field 'mGoodText'", TextView.class);
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.collectImg, "field 'mCollectImg'", ImageView.class);
    target.mCollectText = Utils.findRequiredViewAsType(source, R.id.collectText, "field 'mCollectText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'mCommentText'", TextView.class);
    // back, right_Img and the three layouts are click targets only, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_Img, "method 'onViewClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The like layout leads to zanAddOrCancel through the id switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.goodLayout, "method 'onViewClicked'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collect layout leads to collectOrCancel the same way.
    view = Utils.findRequiredView(source, R.id.collectLayout, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment layout opens the comment list through the same switch.
    view = Utils.findRequiredView(source, R.id.commentLayout, "method 'onViewClicked'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException.
    target.mImg = null;
    target.mCommodityName = null;
    target.mRecommender = null;
    target.mContent = null;
    target.mWebView = null;
    target.mBack2 = null;
    target.mTitle = null;
    target.mRightImg2 = null;
    target.mGoodImg = null;
    target.mGoodText = null;
    target.mCollectImg = null;
    target.mCollectText = null;
    target.mCommentText = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
