/*
 * Finds the detail screen's views inside a source view, stores them into HomeDetailActivity's
 * fields, and attaches click handlers, which unbind later removes. Every lookup is required, so a
 * missing ID or a view of the wrong class fails at construction instead of leaving a null field.
 * Ten clickable views share one handler, target.onViewClicked, which has to tell them apart by the
 * view it receives. The view references kept here exist so that unbind can detach those listeners.
 * Once unbind has run, the binding is used up and a second call throws.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltalia.mall.cn.R;

public class HomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind. A null value marks the binding as already cleared.
   */
  private HomeDetailActivity target;

  /**
   * Clickable views are kept apart from the target's fields because four of them (back2,
   * right_Img2, goodLayout, collectLayout) have no field on the activity, yet their listeners
   * still have to be removed in unbind.
   */
  private View backView;

  private View rightImgView;

  private View lastArticleLayoutView;

  private View nextArticleLayoutView;

  private View commentLayoutView;

  private View linkUrlView;

  private View back2View;

  private View rightImg2View;

  private View goodLayoutView;

  private View collectLayoutView;

  @UiThread
  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    // Uses the window's decor view as the root, so each ID below must exist somewhere in the
    // activity's whole view tree. Call this after the content view is set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailActivity_ViewBinding(final HomeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // A clickable view is found once as a plain View so the same reference can be cast into the
    // typed field and also receive the listener. The description string names both uses, so a
    // failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks posted in the same frame, then
    // forwards the tapped view as p0 to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_Img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_Img, "field 'mRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'mCommodityName'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
    target.mRecommender = Utils.findRequiredViewAsType(source, R.id.recommender, "field 'mRecommender'", TextView.class);
    target.mShoppingMall = Utils.findRequiredViewAsType(source, R.id.shoppingMall, "field 'mShoppingMall'", TextView.class);
    target.mReleaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'mReleaseTime'", TextView.class);
    target.mLastArticle = Utils.findRequiredViewAsType(source, R.id.lastArticle, "field 'mLastArticle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lastArticleLayout, "field 'mLastArticleLayout' and method 'onViewClicked'");
    target.mLastArticleLayout = Utils.castView(view, R.id.lastArticleLayout, "field 'mLastArticleLayout'", LinearLayout.class);
    lastArticleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNextArticle = Utils.findRequiredViewAsType(source, R.id.nextArticle, "field 'mNextArticle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextArticleLayout, "field 'mNextArticleLayout' and method 'onViewClicked'");
    target.mNextArticleLayout = Utils.castView(view, R.id.nextArticleLayout, "field 'mNextArticleLayout'", LinearLayout.class);
    nextArticleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mGoodImg = Utils.findRequiredViewAsType(source, R.id.goodImg, "field 'mGoodImg'", ImageView.class);
    target.mGoodText = Utils.findRequiredViewAsType(source, R.id.goodText, "field 'mGoodText'", TextView.class);
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.collectImg, "field 'mCollectImg'", ImageView.class);
    target.mCollectText = Utils.findRequiredViewAsType(source, R.id.collectText, "field 'mCollectText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'mCommentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentLayout, "field 'mCommentLayout' and method 'onViewClicked'");
    target.mCommentLayout = Utils.castView(view, R.id.commentLayout, "field 'mCommentLayout'", LinearLayout.class);
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkURL, "field 'mLinkURL' and method 'onViewClicked'");
    target.mLinkURL = Utils.castView(view, R.id.linkURL, "field 'mLinkURL'", TextView.class);
    linkUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    // mLastLine is bound as a plain View with no cast, so a view of any type with that ID is
    // accepted.
    target.mLastLine = Utils.findRequiredView(source, R.id.lastLine, "field 'mLastLine'");
    // From here on, views are bound for clicks only. The activity holds no field for them, so
    // besides the view tree, the field set here is the only reference to each.
    view = Utils.findRequiredView(source, R.id.back2, "method 'onViewClicked'");
    back2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_Img2, "method 'onViewClicked'");
    rightImg2View = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailActivity target = this.target;
    // Checking and nulling this.target before anything else makes a second unbind fail at once
    // with a clear message, instead of reaching setOnClickListener on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the activity drop its view references. Any later use of
    // them in the activity will see null.
    target.mImg = null;
    target.mBack = null;
    target.mRightImg = null;
    target.mCommodityName = null;
    target.mDiscount = null;
    target.mRecommender = null;
    target.mShoppingMall = null;
    target.mReleaseTime = null;
    target.mLastArticle = null;
    target.mLastArticleLayout = null;
    target.mNextArticle = null;
    target.mNextArticleLayout = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mGoodImg = null;
    target.mGoodText = null;
    target.mCollectImg = null;
    target.mCollectText = null;
    target.mCommentText = null;
    target.mCommentLayout = null;
    target.mLinkURL = null;
    target.mWebView = null;
    target.mLastLine = null;

    // Each listener is an anonymous class that holds the final target. Detaching it breaks the
    // link from the view back to the activity that would otherwise remain after unbind.
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    lastArticleLayoutView.setOnClickListener(null);
    lastArticleLayoutView = null;
    nextArticleLayoutView.setOnClickListener(null);
    nextArticleLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    linkUrlView.setOnClickListener(null);
    linkUrlView = null;
    back2View.setOnClickListener(null);
    back2View = null;
    rightImg2View.setOnClickListener(null);
    rightImg2View = null;
    goodLayoutView.setOnClickListener(null);
    goodLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
  }
}
