/*
 * Displays one strategy article, identified by the article_id intent extra. The steps run in a
 * fixed order: views are bound, the WebView is configured, and a detail request is sent. A
 * successful detail response fills the header views and loads the article body into the WebView.
 * Only after that does a second request fill a two-column grid of related articles. The like and
 * collect buttons each post a toggle request, and the reply's msg tells whether to raise or lower
 * the local counters zanNum and collectNum, which the detail response first sets.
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
import com.beltalia.mall.cn.adapter.home.MoreAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.AtrategyDetailResp;
import com.beltalia.mall.cn.bean.home.MoreAtrategyResp;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.util.GridAverageGapItemDecoration;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StrategyDetailActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.commodityName)
    TextView mCommodityName;
    @BindView(R.id.discount)
    TextView mDiscount;
    @BindView(R.id.recommender)
    TextView mRecommender;
    @BindView(R.id.shoppingMall)
    TextView mShoppingMall;
    @BindView(R.id.releaseTime)
    TextView mReleaseTime;
    @BindView(R.id.WebView)
    WebView mWebView;
    @BindView(R.id.back2)
    ImageView mBack2;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_Img2)
    ImageView mRightImg2;
    @BindView(R.id.goodImg)
    ImageView mGoodImg;
    @BindView(R.id.goodText)
    TextView mGoodText;
    @BindView(R.id.collectImg)
    ImageView mCollectImg;
    @BindView(R.id.collectText)
    TextView mCollectText;
    @BindView(R.id.commentText)
    TextView mCommentText;

    /**
     * Set once in initData. It is sent as GongLueID or ArticleID in every request here and passed
     * on to the comment screen.
     */
    private String article_id;//文章id
    private MoreAdapter mAdapter;

    /**
     * These start at 0 and are set from the detail response. After that the toggles only move them
     * by one each time, and the server count is never read again. A tap before the details arrive
     * therefore counts from 0.
     */
    private int zanNum, collectNum;//点赞 收藏数量

    /**
     * The adapter's backing list. The item-click handler indexes into it, so it must stay the same
     * list instance the adapter was last given.
     */
    private List<MoreAtrategyResp.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_detail);
        // Binding must come before initData, because initData touches mWebView and mRecyclerView
        // right away.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        // The adapter is created before any request starts, so it already exists when the
        // related-articles response arrives.
        initAdapter();
        // The launching intent must carry extras holding article_id. getExtras() returns null when
        // an intent has no extras, and this line then throws.
        article_id = getIntent().getExtras().getString("article_id");
        WebSettings webSettings = mWebView.getSettings();
        //启用js功能
        webSettings.setJavaScriptEnabled(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //不显示缩放工具
        webSettings.setBuiltInZoomControls(false);

        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with SINGLE_COLUMN above, overview mode and a wide viewport scale the page to
        // fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        //页面内链接在新的网页界面中打开
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from navigating itself. Any link the page follows
            // opens in CommonWebViewActivity, and this article stays on screen. The first loadUrl
            // call does not pass through here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                gotoActivity(CommonWebViewActivity.class, bundle, false);
                return true;
            }
        });

        // The progress callback is empty, so loading progress is not shown.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        getDetail();
    }


    /**
     * The binding class routes all seven ids here through debounced listeners. The switch acts
     * only on the ids with a case.
     */
    @OnClick({R.id.back, R.id.back2, R.id.right_Img, R.id.right_Img2,R.id.goodLayout, R.id.collectLayout, R.id.commentLayout})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.back2:
                finish();
                break;
            case R.id.goodLayout:
                zanAddOrCancel();
                break;
            case R.id.collectLayout:
                collectOrCancel();
                break;
            case R.id.commentLayout:
                bundle = new Bundle();
                bundle.putString("article_id", article_id);
                // Channel "4" is the same channel value the like and collect requests send.
                bundle.putString("channelID", "4");
                gotoActivity(CommentDetailActivity.class, bundle, false);
                break;

        }
    }

    //列表适配器
    private void initAdapter() {

        // Two columns, with no paging. The whole related list arrives in one response.
        mRecyclerView.setLayoutManager(new GridLayoutManager(StrategyDetailActivity.this, 2));
        mRecyclerView.addItemDecoration(new GridAverageGapItemDecoration(16, 0, 16));
        mAdapter = new MoreAdapter(mList);
        // Load-more is off, so the adapter never asks for a next page.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);

        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mList, which getMoreStrategies keeps as the same list
                // instance handed to setNewData. The IDs shown therefore match the tapped item.
                bundle.putString("article_id", String.valueOf(mList.get(position).getID()));
                // Opens another instance of this screen for the tapped article. Unlike the other
                // navigations here, it passes true.
                gotoActivity(StrategyDetailActivity.class, bundle, true);
            }
        });

    }

    //获取攻略详情
    private void getDetail() {
        // Posts the article id and the user token. The reply decides the header fields, the
        // WebView content and the starting like and collect counts.
        OkGo.<String>post("https://api.mall.example/GongLueService.asmx/GetGongLueDetails")
                .tag(this)
                .params("GongLueID", article_id)
                .params("UserID", TokenUtils.getToken(this))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取攻略详情 = " + response.body());
                        try {
                            AtrategyDetailResp resp = JSON.parseObject(response.body(), AtrategyDetailResp.class);

                            // Only the code "0000" updates the screen, and any other code leaves
                            // it blank with no message. A null code, a parse error or a missing
                            // data object throws into the catch below, which shows the network
                            // toast.
                            if (resp.getCode().equals("0000")) {
                                ImageLoadUtils.loadImage(StrategyDetailActivity.this, mImg, R.drawable.icon_epmty404, resp.getData().getPic());
                                mCommodityName.setText(resp.getData().getTitle());
                                RichText.fromHtml(resp.getData().getTuiJianRen()).into(mRecommender);
                                mShoppingMall.setText(resp.getData().getMallName());
                                mReleaseTime.setText(resp.getData().getAddTime());
                                // The contents field is loaded as a URL, not as inline HTML.
                                mWebView.loadUrl(resp.getData().getContents());
                                mGoodText.setText(resp.getData().getZanCount() + "");
                                mCollectText.setText(resp.getData().getCollectCount()+ "");
                                mCommentText.setText(resp.getData().getPingLunCount() + "");
                                // Seeds the counters the toggles adjust. For example, a zan count
                                // of 12 sets zanNum to 12, and a later like shows 13.
                                zanNum = Integer.valueOf(resp.getData().getZanCount());
                                collectNum = Integer.valueOf(resp.getData().getCollectCount());
                                // Chained here so related articles load only after the details
                                // succeed. If any step above throws, this call is skipped.
                                getMoreStrategies();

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

    //获取更多攻略
    private void getMoreStrategies() {
        // Only the article id is sent here, without the user token.
        OkGo.<String>post("https://api.mall.example/GongLueService.asmx/GetGongLueMore")
                .tag(this)
                .params("GongLueID", article_id)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("更多攻略详情 = " + response.body());
                        try {
                            MoreAtrategyResp resp = JSON.parseObject(response.body(), MoreAtrategyResp.class);

                            if (resp.getCode().equals("0000")) {
                                // Clearing empties the list the adapter holds until setNewData
                                // swaps in the new one. The field then points at the response
                                // list, so clicks index that list.
                                mList.clear();
                                mList = resp.getData();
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


    //收藏或取消收藏
    private void collectOrCancel() {
        // The server decides whether this call adds or removes the favourite. The client tells
        // which happened only from the msg text in the reply.
        OkGo.<String>post("https://api.mall.example/CollectService.asmx/CollectAddOrCancel")
                .tag(this)
                .params("ArticleID", article_id)
                .params("UserID", TokenUtils.getToken(this))
                .params("ChannelID", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("点赞 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Nothing changes unless the code is "0000" and msg exactly matches
                            // one of the two expected texts. For example, collectNum 5 becomes 6
                            // with the filled icon on an add, and 4 with the plain icon on a
                            // cancel.
                            if ("0000".equals(jsonObject.optString("code"))) {
                                if ("添加成功".equals(jsonObject.optString("msg"))) {
                                    TipDialog.show(StrategyDetailActivity.this, "收藏成功", 0, 2);
                                    collectNum = collectNum + 1;
                                    mCollectText.setText(collectNum + "");
                                    mCollectImg.setImageDrawable(ContextCompat.getDrawable(StrategyDetailActivity.this, R.drawable.m_collect_pd2));
                                } else if ("取消成功".equals(jsonObject.optString("msg"))) {
                                    TipDialog.show(StrategyDetailActivity.this, "取消成功", 0, 2);
                                    collectNum = collectNum - 1;
                                    mCollectText.setText(collectNum + "");
                                    mCollectImg.setImageDrawable(ContextCompat.getDrawable(StrategyDetailActivity.this, R.drawable.m_collect2));

                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }


    //赞或取消赞
    private void zanAddOrCancel() {
        // This works like collectOrCancel but for likes, with the same parameters and the same
        // decision by msg.
        OkGo.<String>post("https://api.mall.example/ZanService.asmx/DianZanAddOrCancel")
                .tag(this)
                .params("ArticleID", article_id)
                .params("UserID", TokenUtils.getToken(this))
                .params("ChannelID", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Nothing changes unless the code is "0000" and msg exactly matches
                            // one of the two texts. For example, zanNum 12 becomes 13 with the
                            // m_praise_pd icon on an add, and 11 with m_praise on a cancel.
                            if ("0000".equals(jsonObject.optString("code"))) {
                                if ("添加成功".equals(jsonObject.optString("msg"))) {
                                    TipDialog.show(StrategyDetailActivity.this, "点赞成功", 0, 2);
                                    zanNum = zanNum + 1;
                                    mGoodText.setText(zanNum + "");
                                    mGoodImg.setImageDrawable(ContextCompat.getDrawable(StrategyDetailActivity.this, R.drawable.m_praise_pd));
                                } else if ("取消成功".equals(jsonObject.optString("msg"))) {
                                    TipDialog.show(StrategyDetailActivity.this, "取消成功", 0, 2);
                                    zanNum = zanNum - 1;
                                    mGoodText.setText(zanNum + "");
                                    mGoodImg.setImageDrawable(ContextCompat.getDrawable(StrategyDetailActivity.this, R.drawable.m_praise));

                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }
}
