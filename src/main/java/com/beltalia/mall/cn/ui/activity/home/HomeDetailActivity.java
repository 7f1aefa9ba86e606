/*
 * Shows one discount article. It reads article_id from the launching intent, sets up the layout
 * and WebView, then posts a detail request. A successful reply fills the header, loads the
 * returned content URL into the WebView and seeds the like, collect and comment counters. Using
 * the returned class id, it then fires three independent requests for the previous item, the next
 * item and a two-column recommendation grid. Clicks either navigate or toggle like or collect.
 * Those toggles change the local counters by one according to the server's reply message rather
 * than fetching the detail again.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.kongzue.dialog.v2.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.LikeAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.HomeDetailResp;
import com.beltalia.mall.cn.bean.home.LastAndNextResp;
import com.beltalia.mall.cn.bean.home.MayLikeResp;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.util.GridAverageGapItemDecoration;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeDetailActivity extends BaseActivity {
  @BindView(R.id.back)
  ImageView mBack;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.right_Img)
  ImageView mRightImg;
  @BindView(R.id.img)
  ImageView mImg;
  @BindView(R.id.commodityName)
  TextView mCommodityName;
  @BindView(R.id.recommender)
  TextView mRecommender;
  @BindView(R.id.shoppingMall)
  TextView mShoppingMall;
  @BindView(R.id.discount)
  TextView mDiscount;
  @BindView(R.id.releaseTime)
  TextView mReleaseTime;
  @BindView(R.id.WebView)
  WebView mWebView;
  @BindView(R.id.RecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.lastLine)
  View mLastLine;
  @BindView(R.id.linkURL)
  TextView mLinkURL;
  @BindView(R.id.lastArticle)
  TextView mLastArticle;
  @BindView(R.id.lastArticleLayout)
  LinearLayout mLastArticleLayout;
  @BindView(R.id.nextArticle)
  TextView mNextArticle;
  @BindView(R.id.nextArticleLayout)
  LinearLayout mNextArticleLayout;
  @BindView(R.id.goodImg)
  ImageView mGoodImg;
  @BindView(R.id.goodText)
  TextView mGoodText;
  @BindView(R.id.commentText)
  TextView mCommentText;
  @BindView(R.id.collectImg)
  ImageView mCollectImg;
  @BindView(R.id.collectText)
  TextView mCollectText;
  @BindView(R.id.commentLayout)
  LinearLayout mCommentLayout;

  /**
   * Sent as ZheKouID in the detail, neighbour and recommendation requests, and as ArticleID in the
   * collect and like toggles.
   */
  private String article_id;

  private LikeAdapter mAdapter;
  private List<MayLikeResp.DataBean> mList = new ArrayList<>();

  /**
   * Seeded from the detail reply and then moved by one per toggle, for example 12 likes becomes 13
   * after an add reply and returns to 12 after a cancel reply.
   */
  private int zanNum;
  private int collectNum;
  private int commentNum;

  /**
   * These stay empty until the matching neighbour request succeeds, so a tap on its layout before
   * then opens this screen with an empty id.
   */
  private String lastArticleId = "";
  private String nextArticleId = "";

  /**
   * Empty until the detail reply arrives, so the original-link click passes an empty url before
   * that.
   */
  private String linkURL = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_detail);
    ButterKnife.bind(this);
    // initData needs the fields that ButterKnife.bind has just filled, so this order cannot be
    // swapped.
    initData();
  }

  private void initData() {
    // The adapter must exist before any request can finish, because mayLike hands its result to
    // mAdapter.
    initAdapter();
    // Requires the intent to carry extras with an article_id, since getExtras is dereferenced
    // directly.
    article_id = getIntent().getExtras().getString("article_id");

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(false);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSettings.setLoadWithOverviewMode(true); //缩放屏幕
    webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
    // Returning true stops the WebView from following the link itself; each navigation it reports
    // opens in CommonWebViewActivity instead, and the detail page stays where it is.
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        gotoActivity(CommonWebViewActivity.class, b, false);
        return true;
      }
    });
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
      }
    });

    getDetail();
  }

  /**
   * 单击事件
   */
  @OnClick({R.id.back, R.id.collectLayout, R.id.linkURL, R.id.lastArticleLayout, R.id.nextArticleLayout, R.id.commentLayout, R.id.goodLayout, R.id.back2, R.id.right_Img, R.id.right_Img2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        //返回
        finish();
        break;
      case R.id.back2:
        //返回
        finish();
        break;
      case R.id.commentLayout:
        //跳转评论详情
        Bundle b0 = new Bundle();
        b0.putString("article_id", article_id);
        // Channel 5 is the same value sent as ChannelID by the collect and like toggles, so
        // comments stay in the same channel as this article.
        b0.putString("channelID", "5");
        gotoActivity(CommentDetailActivity.class, b0, false);
        break;
      case R.id.collectLayout:
        //收藏
        collectOrCancel();
        break;
      case R.id.linkURL:
        //点击原文
        Bundle b1 = new Bundle();
        b1.putString("url", linkURL);
        gotoActivity(CommonWebViewActivity.class, b1, false);
        break;
      case R.id.lastArticleLayout:
        //上一篇
        Bundle b2 = new Bundle();
        // Previous, next and recommended items reopen this same activity with a new article_id,
        // passing true to gotoActivity, while the other screens opened here pass false.
        b2.putString("article_id", lastArticleId);
        gotoActivity(HomeDetailActivity.class, b2, true);
        break;
      case R.id.nextArticleLayout:
        //下一篇
        Bundle b3 = new Bundle();
        b3.putString("article_id", nextArticleId);
        gotoActivity(HomeDetailActivity.class, b3, true);
        break;
      case R.id.goodLayout:
        //点赞
        zanAddOrCancel();
        break;
    }
  }

  /**
   * 初始化adapter
   */
  private void initAdapter() {
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));//设置为N列
    mRecyclerView.addItemDecoration(new GridAverageGapItemDecoration(
      16, 0, 16));//设置列间距和行间距

    // The adapter and the item-click listener both work on mList, which mayLike later replaces.
    mAdapter = new LikeAdapter(mList);
    mAdapter.setEnableLoadMore(false);
    mRecyclerView.setAdapter(mAdapter);

    //设置item点击事件
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        // Position maps into mList, which mayLike sets to the same list object it hands to the
        // adapter, so the tapped row and the looked-up item match.
        b.putString("article_id", String.valueOf(mList.get(position).getID()));
        gotoActivity(HomeDetailActivity.class, b, true);
      }
    });
  }

  /**
   * 获取详情
   */
  private void getDetail() {
    // Tagging with the activity groups every request from this screen under one tag; the user
    // token is sent as UserID.
    OkGo.<String>post("https://api.shop.example/ZheKouService.asmx/GetZheKouDetails")//
      .tag(this)//
      .params("ZheKouID", article_id)
      .params("UserID", TokenUtils.getToken(this))
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String body = response.body();
          LogUtils.d("获取详情 = " + body);
          // A parse failure or a missing data object lands in the catch, which shows the network
          // toast even though the request itself succeeded.
          try {
            HomeDetailResp mResponse = JSON.parseObject(body, HomeDetailResp.class);
            // Only code 0000 counts as success; any other code leaves the screen unfilled and
            // shows no message.
            if (mResponse.getCode().equals("0000")) {//请求成功
              ImageLoadUtils.loadImage(HomeDetailActivity.this, mImg, R.drawable.icon_epmty404, mResponse.getData().getPic());
              mCommodityName.setText(mResponse.getData().getTitle());
              RichText.fromHtml(mResponse.getData().getTuiJianRen()).into(mRecommender);
              mShoppingMall.setText(mResponse.getData().getMallName());
              mReleaseTime.setText(mResponse.getData().getAddTime());
              mWebView.loadUrl(mResponse.getData().getContents());
              mGoodText.setText(mResponse.getData().getZanCount() + "");
              mCollectText.setText(mResponse.getData().getCollectCount() + "");
              mCommentText.setText(mResponse.getData().getPingLunCount() + "");
              // These counters are the starting points that collectOrCancel and zanAddOrCancel
              // step up or down, and that commentNum records.
              zanNum = Integer.valueOf(mResponse.getData().getZanCount());
              collectNum = Integer.valueOf(mResponse.getData().getCollectCount());
              commentNum = Integer.valueOf(mResponse.getData().getPingLunCount());
              // All three follow-up requests below need the class id from this reply, so they are
              // sent only after a successful detail response and run in no fixed order.
              linkURL = mResponse.getData().getLinkUrl();

              //获取上一篇
              lastPage(mResponse.getData().getClassID());
              //获取下一篇
              nextPage(mResponse.getData().getClassID());
              //获取你可能喜欢
              mayLike(mResponse.getData().getClassID());
            }
          } catch (Exception e) {
            ToastUtil.showToast("网络断开，请稍后再试");
          }
        }

        @Override
        public void onError(Response<String> response) {
          ToastUtil.showToast("网络断开，请稍后再试");
        }

      });
  }

  /**
   * 上一篇
   */
  private void lastPage(int classSourceID) {
    // The reply is read as a list of which only the first entry is used; an empty list throws
    // inside the try and is ignored, leaving the layout as it was.
    OkGo.<String>post("https://api.shop.example/ZheKouService.asmx/GetZheKouPrev")//
      .tag(this)//
      .params("ZheKouID", article_id)
      .params("ClassID", classSourceID)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String body = response.body();
          LogUtils.d("上一篇 = " + body);
          try {
            LastAndNextResp mResponse = JSON.parseObject(body, LastAndNextResp.class);
            // Success shows both the layout and its divider line, and any other code hides both.
            if (mResponse.getCode().equals("0000")) {//请求成功
              mLastArticleLayout.setVisibility(View.VISIBLE);
              mLastLine.setVisibility(View.VISIBLE);
              // Builds the label from a fixed prefix, the title and the current price, for example
              // a title "Shoes" and a price of 99 give the prefix followed by "Shoes 99".
              mLastArticle.setText("上一篇 "+mResponse.getData().get(0).getTitle()+" "+mResponse.getData().get(0).getCurrentPrice());
              lastArticleId = mResponse.getData().get(0).getID()+"";
            } else {
              mLastArticleLayout.setVisibility(View.GONE);
              mLastLine.setVisibility(View.GONE);
            }
          } catch (Exception e) {
          }
        }

        // Network failures here are silent, and the previous-item row keeps whatever visibility
        // the layout gave it.
        @Override
        public void onError(Response<String> response) {

        }
      });
  }

  /**
   * 下一篇
   */
  private void nextPage(int classSourceID) {
    OkGo.<String>post("https://api.shop.example/ZheKouService.asmx/GetZheKouNext")//
      .tag(this)//
      .params("ZheKouID", article_id)
      .params("ClassID", classSourceID)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String body = response.body();
          LogUtils.d("下一篇 = " + body);
          try {
            LastAndNextResp mResponse = JSON.parseObject(body, LastAndNextResp.class);
            // Works like lastPage, but only the layout is toggled, since there is no divider for
            // the next item.
            if (mResponse.getCode().equals("0000")) {//请求成功
              mNextArticleLayout.setVisibility(View.VISIBLE);
              mNextArticle.setText("下一篇 "+mResponse.getData().get(0).getTitle()+" "+mResponse.getData().get(0).getCurrentPrice());
              nextArticleId = mResponse.getData().get(0).getID()+"";
            } else {
              mNextArticleLayout.setVisibility(View.GONE);
            }
          } catch (Exception e) {
          }
        }

        // Errors are dropped, so the next-item row keeps its layout visibility.
        @Override
        public void onError(Response<String> response) {

        }

      });
  }

  /**
   * 获取你可能喜欢
   */
  private void mayLike(int classSourceID) {
    OkGo.<String>post("https://api.shop.example/ZheKouService.asmx/GetZheKouLove")//
      .tag(this)//
      .params("ZheKouID", article_id)
      .params("ClassID", classSourceID)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String body = response.body();
          LogUtils.d("猜你喜欢 = " + body);
          try {
            MayLikeResp mResponse = JSON.parseObject(body, MayLikeResp.class);
            if (mResponse.getCode().equals("0000")) {//请求成功
              mList.clear();
              // The reference is replaced rather than filled, so the item-click listener now reads
              // the server's list, the same object the adapter receives next.
              mList = mResponse.getData();
              mAdapter.setNewData(mList);
            }
          } catch (Exception e) {
          }
        }

        @Override
        public void onError(Response<String> response) {

        }

      });
  }

  /**
   * 收藏
   */
  private void collectOrCancel() {
    // The server decides whether this call adds or removes the collection, and the reply message
    // tells the client which one happened.
    OkGo.<String>post("https://api.shop.example/CollectService.asmx/CollectAddOrCancel")//
      .tag(this)//
      .params("ArticleID", article_id)
      .params("UserID", TokenUtils.getToken(this))
      .params("ChannelID", "5")
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String body = response.body();
          LogUtils.d("点赞 = " + body);
          try {
            JSONObject jsonObject = new JSONObject(body);
            // A success code alone changes nothing; only one of the two known msg texts updates
            // the count and icon, and any other msg leaves them as they are.
            if ("0000".equals(jsonObject.optString("code"))) {//请求成功
              if ("添加成功".equals(jsonObject.optString("msg"))) {
                TipDialog.show(HomeDetailActivity.this, "收藏成功", 0, 2);
                // For example, collectNum 12 becomes 13 and the icon switches to the filled
                // variant; the cancel branch below does the reverse.
                collectNum = collectNum + 1;
                mCollectText.setText(collectNum + "");
                mCollectImg.setImageDrawable(ContextCompat.getDrawable(HomeDetailActivity.this, R.drawable.m_collect_pd2));
              } else if ("取消成功".equals(jsonObject.optString("msg"))) {
                TipDialog.show(HomeDetailActivity.this, "取消成功", 0, 2);
                collectNum = collectNum - 1;
                mCollectText.setText(collectNum + "");
                mCollectImg.setImageDrawable(ContextCompat.getDrawable(HomeDetailActivity.this, R.drawable.m_collect2));
              }
            }
          } catch (Exception e) {

          }
        }

        // Failures show nothing, and the counter and icon keep their previous state.
        @Override
        public void onError(Response<String> response) {

        }

      });
  }

  /**
   * 点赞
   */
  private void zanAddOrCancel() {
    // Mirrors collectOrCancel against the like service, working on zanNum and the like icon
    // instead.
    OkGo.<String>post("https://api.shop.example/ZanService.asmx/DianZanAddOrCancel")//
      .tag(this)//
      .params("ArticleID", article_id)
      .params("UserID", TokenUtils.getToken(this))
      .params("ChannelID", "5")
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String body = response.body();
          LogUtils.d("收藏 = " + body);
          try {
            JSONObject jsonObject = new JSONObject(body);
            // As with collect, the msg text chooses between incrementing and decrementing, and an
            // unmatched msg changes nothing.
            if ("0000".equals(jsonObject.optString("code"))) {//请求成功
              if ("添加成功".equals(jsonObject.optString("msg"))) {
                TipDialog.show(HomeDetailActivity.this, "点赞成功", 0, 2);
                // For example, zanNum 7 becomes 8 on an add reply and goes back to 7 after a later
                // cancel reply.
                zanNum = zanNum + 1;
                mGoodText.setText(zanNum + "");
                mGoodImg.setImageDrawable(ContextCompat.getDrawable(HomeDetailActivity.this, R.drawable.m_praise_pd));
              } else if ("取消成功".equals(jsonObject.optString("msg"))) {
                TipDialog.show(HomeDetailActivity.this, "取消成功", 0, 2);
                zanNum = zanNum - 1;
                mGoodText.setText(zanNum + "");
                mGoodImg.setImageDrawable(ContextCompat.getDrawable(HomeDetailActivity.this, R.drawable.m_praise));
              }
            }
          } catch (Exception e) {

          }
        }

        // Errors are ignored silently, so a failed tap leaves the like count unchanged.
        @Override
        public void onError(Response<String> response) {

        }

      });
  }

}
