/*
 * Shows a guide screen: a paged list of articles under two header views, one holding a two-column
 * grid of beginner items and one a four-column grid of shopping sites. onCreate binds the views
 * and sets up the toolbar, then intData builds all three adapters and starts three independent
 * requests whose replies can arrive in any order. Each reply is parsed with fastjson, and only
 * code "0000" counts as success. CurrentPage is shared by onRefresh, onLoadMoreRequested and the
 * article callbacks: it is reset or advanced before a request and stepped back when a later page
 * fails.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.ArticleAdapter;
import com.beltalia.mall.cn.adapter.home.MallListAdapter;
import com.beltalia.mall.cn.adapter.home.StrategyNoviceAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.MallListResp;
import com.beltalia.mall.cn.bean.home.NoviceHaiTaoResp;
import com.beltalia.mall.cn.bean.home.StrategyArticleResp;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both listeners sends the pull-to-refresh gesture and the adapter's end-of-list
 * trigger to the same getArticle request, and CurrentPage tells them apart.
 */
public class StrategyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Grids that live inside the two header views; each is found under the id RecyclerViewWeb in
     * its own header layout.
     */
    private RecyclerView recyclerViewWeb,recyclerViewNew;

    private ArticleAdapter mAdapter;
    /**
     * Backing list for mAdapter; setNewData is handed this same list, and the item click handler
     * indexes into it.
     */
    private List<StrategyArticleResp.DataBean> mList = new ArrayList<>();
    /**
     * One-based page sent as PageIndex. Example: if loading page 3 fails, the value steps back to
     * 2, so the next load-more asks for page 3 again.
     */
    private int CurrentPage = 1;

    private StrategyNoviceAdapter mStrategyNoviceAdapter;
    private List<NoviceHaiTaoResp.DataBean> noviceList = new ArrayList<>();

    private MallListAdapter mMallListAdapter;
    private List<MallListResp.DataBean> websiteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy);
        // Binding must come before the toolbar and title fields are used on the next lines.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        title.setText("攻略");

        intData();
    }

    /**
     * The listener and all three adapters are set up before any request starts, because every
     * success callback writes into an adapter.
     */
    private void intData(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        getNoviceHaiTao();
        getMallWeb();
        getArticle();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes getArticle's callback replace mList instead of appending to it.
        CurrentPage = 1;
        getArticle();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; the failure paths in getArticle undo this step.
        CurrentPage++;
        getArticle();
    }

    private void initAdapter(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ArticleAdapter(mList);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);

        // Headers show in the order they are added, so the beginner grid sits above the site grid
        // and both sit above the articles.
        View headView1 = initNoviceLayout();
        mAdapter.addHeaderView(headView1);

        View headView2 = initWebLayout();
        mAdapter.addHeaderView(headView2);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("article_id",String.valueOf(mList.get(position).getID()));
                gotoActivity(StrategyDetailActivity.class,bundle,false);
            }
        });
    }

    /*新手海淘*/
    private View initNoviceLayout(){
        View headView1 = LayoutInflater.from(this).inflate(R.layout.layout_strategy_title,null);
        TextView strategyTitle = (TextView)headView1.findViewById(R.id.strategyTitle);
        TextView strategyMore = (TextView)headView1.findViewById(R.id.strategyMore);
        View viewLine = headView1.findViewById(R.id.viewLine);
        strategyTitle.setText("新手海淘");
        // Unlike the site header, this header hides its "more" link and its divider.
        strategyMore.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        recyclerViewNew = (RecyclerView) headView1.findViewById(R.id.RecyclerViewWeb);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewNew.setLayoutManager(gridLayoutManager);
        // The outer list does all the scrolling, so nested scrolling is off for this grid.
        recyclerViewNew.setHasFixedSize(true);
        recyclerViewNew.setNestedScrollingEnabled(false);
        mStrategyNoviceAdapter = new StrategyNoviceAdapter(noviceList);
        // The header grids show a whole response at once and never page.
        mStrategyNoviceAdapter.setEnableLoadMore(false);
        recyclerViewNew.setAdapter(mStrategyNoviceAdapter);

        mStrategyNoviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The web view screen receives the item's link under the key "url".
                bundle.putString("url",noviceList.get(position).getLinkUrl());
                gotoActivity(CommonWebViewActivity.class, bundle, false);
            }
        });


        return headView1;
    }

    private View initWebLayout(){
        View headView2 = LayoutInflater.from(this).inflate(R.layout.layout_strategy_title2,null);
        TextView strategyTitle = (TextView)headView2.findViewById(R.id.strategyTitle);
        TextView strategyMore = (TextView)headView2.findViewById(R.id.strategyMore);
        strategyTitle.setText("海淘网站");
        // Here the "more" link is shown and opens the full mall list.
        strategyMore.setVisibility(View.VISIBLE);
        strategyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MallActivity.class);
            }
        });

        recyclerViewWeb = (RecyclerView) headView2.findViewById(R.id.RecyclerViewWeb);
        recyclerViewWeb.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewWeb.setHasFixedSize(true);
        recyclerViewWeb.setNestedScrollingEnabled(false);
        mMallListAdapter = new MallListAdapter(websiteList);
        mMallListAdapter.setEnableLoadMore(false);
        recyclerViewWeb.setAdapter(mMallListAdapter);

        mMallListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation and passed under "mallId".
                bundle.putString("mallId", ""+websiteList.get(position).getID());
                gotoActivity(HaiTaoWebActivity.class, bundle, false);
            }
        });

        return headView2;
    }

    /*获取新手海淘*/
    private void getNoviceHaiTao(){

        OkGo.<String>get("https://api.mall.example/GongLueService.asmx/XinShouHaiTaoList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取新手海淘 = "+response.body());
                        try {
                            NoviceHaiTaoResp noviceHaiTaoResp = JSON.parseObject(response.body(), NoviceHaiTaoResp.class);
                            // Any other code empties the grid. A parse failure or a missing code
                            // throws, and the empty catch swallows it without updating the
                            // adapter.
                            if (noviceHaiTaoResp.getCode().equals("0000")){
                                noviceList.clear();
                                noviceList.addAll(noviceHaiTaoResp.getData());
                                mStrategyNoviceAdapter.setNewData(noviceList);
                            }else {
                                noviceList.clear();
                                mStrategyNoviceAdapter.setNewData(noviceList);
                            }
                        }catch (Exception e){
                        }
                    }

                    // Network errors are ignored, so the grid keeps whatever it last showed.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    private void getMallWeb(){
        OkGo.<String>get("https://api.mall.example/GongLueService.asmx/GetMallList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取海淘网站 = "+response.body());
                        try {
                            MallListResp mallListResp = JSON.parseObject(response.body(), MallListResp.class);
                            // Same handling as the beginner grid: only "0000" fills the list, any
                            // other code empties it, and exceptions are swallowed.
                            if (mallListResp.getCode().equals("0000")){
                                websiteList.clear();
                                websiteList.addAll(mallListResp.getData());
                                mMallListAdapter.setNewData(websiteList);
                            }else {
                                websiteList.clear();
                                mMallListAdapter.setNewData(websiteList);
                            }
                        }catch (Exception e){
                        }
                    }

                    // Errors leave the site grid unchanged.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    private void getArticle(){
        // PageSize 10 is also the threshold used below to detect the last page.
        OkGo.<String>post("https://api.mall.example/GongLueService.asmx/GetGongLueList")
                .tag(this)
                .params("PageIndex",CurrentPage)
                .params("PageSize",10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("海淘文章 = "+response.body());
                        // The refresh spinner and the load-more footer are stopped before parsing,
                        // so they end whatever the outcome.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            StrategyArticleResp strategyArticleResp = JSON.parseObject(response.body(), StrategyArticleResp.class);
                            if (strategyArticleResp.getCode().equals("0000")){
                                // The first page replaces the list; later pages append to it.
                                if (CurrentPage == 1){
                                    if (strategyArticleResp.getData().size()>0){
                                        // A short page means nothing follows. Example: 7 items
                                        // ends loading at once, while 10 items keeps it on, so the
                                        // next scroll asks for page 2.
                                        if (strategyArticleResp.getData().size()<10){
                                            mList.clear();
                                            mList.addAll(strategyArticleResp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.clear();
                                            mList.addAll(strategyArticleResp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    }else {
                                        // An empty first page leaves only the two headers showing.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                    }
                                }else {
                                    if (strategyArticleResp.getData().size()>0){
                                        if (strategyArticleResp.getData().size()<10){
                                            mList.addAll(strategyArticleResp.getData());
                                            // Items were appended to the very list the adapter
                                            // holds, so a plain notify is enough to show them.
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.addAll(strategyArticleResp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    }else {
                                        // An empty later page ends paging, and CurrentPage keeps
                                        // that page's number.
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }else {
                                // On page 1 a failure code clears the list; on later pages the
                                // loaded items stay and the page counter steps back.
                                if (CurrentPage == 1){
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                }
                                if (CurrentPage > 1) {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        }catch (Exception e){
                            // Parse errors, including a null body or code, step the page back and
                            // show the disconnected message.
                            if (CurrentPage > 1) {
                                CurrentPage = CurrentPage - 1;
                            }
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Mirrors the catch block, and also stops the spinner and the footer,
                        // because onSuccess never ran.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

}
