/*
 * Connects StrategyDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each id in the source view and assigns the matching view to the activity's
 * field. It also attaches debounced click listeners that forward seven ids to onViewClicked, and
 * keeps those seven views so the listeners can be removed later. unbind clears every field and
 * listener, and only the first call succeeds.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. That null is how a second unbind is detected.
   */
  private StrategyDetailActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View back2View;

  private View rightImg2View;

  private View backView;

  private View rightImgView;

  private View goodLayoutView;

  private View collectLayoutView;

  private View commentLayoutView;

  @UiThread
  public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing or the view
    // is of another type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mCommodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'mCommodityName'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
    target.mRecommender = Utils.findRequiredViewAsType(source, R.id.recommender, "field 'mRecommender'", TextView.class);
    target.mShoppingMall = Utils.findRequiredViewAsType(source, R.id.shoppingMall, "field 'mShoppingMall'", TextView.class);
    target.mReleaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'mReleaseTime'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched once and used both as the mBack2 field and as a click source. The
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.back2, "field 'mBack2' and method 'onViewClicked'");
    target.mBack2 = Utils.castView(view, R.id.back2, "field 'mBack2'", ImageView.class);
    back2View = view;
    // The debouncing listener filters out rapid repeat taps before onViewClicked runs, so one tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_Img2, "field 'mRightImg2' and method 'onViewClicked'");
    target.mRightImg2 = Utils.castView(view, R.id.right_Img2, "field 'mRightImg2'", ImageView.class);
    rightImg2View = view;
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
    // back and right_Img have no field in the activity, so only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_Img, "method 'onViewClicked'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodLayout, "method 'onViewClicked'");
    goodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectLayout, "method 'onViewClicked'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentLayout, "method 'onViewClicked'");
    commentLayoutView = view;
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
    StrategyDetailActivity target = this.target;
    // Makes a second unbind fail at once instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the guard trips even if a later step throws.
    this.target = null;

    target.mImg = null;
    target.mCommodityName = null;
    target.mDiscount = null;
    target.mRecommender = null;
    target.mShoppingMall = null;
    target.mReleaseTime = null;
    target.mWebView = null;
    target.mRecyclerView = null;
    target.mBack2 = null;
    target.mTitle = null;
    target.mRightImg2 = null;
    target.mGoodImg = null;
    target.mGoodText = null;
    target.mCollectImg = null;
    target.mCollectText = null;
    target.mCommentText = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable after unbind.
    back2View.setOnClickListener(null);
    back2View = null;
    rightImg2View.setOnClickListener(null);
    rightImg2View = null;
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    goodLayoutView.setOnClickListener(null);
    goodLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
  }
}
