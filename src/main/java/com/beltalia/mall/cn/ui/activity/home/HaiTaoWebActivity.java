/*
 * Shows one mall's header (logo, address, description) above a paged, pull-to-refresh list of that
 * mall's articles. onCreate reads "mallId" from the intent extras. intData then builds the adapter
 * and its header view before firing the two requests, because the detail callback writes into the
 * header views. CurrentPage is the shared paging state: refresh resets it to 1, load-more
 * increments it, and the article callback uses it to choose between replacing and appending. The
 * callback rolls the counter back when a later page fails. Pages hold 10 items, and a shorter page
 * ends load-more.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.ArticleAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.MallDetailResp;
import com.beltalia.mall.cn.bean.home.StrategyArticleResp;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HaiTaoWebActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_Img)
    ImageView mRightImg;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Header views, assigned only in getHeaderView; they stay null until initAdapter runs, so
     * getWebDetail must run after it.
     */
    private LinearLayout topLayout;
    private ImageView webLogo;
    private TextView webAddress;
    private TextView webDetail;

    private List<StrategyArticleResp.DataBean> mList = new ArrayList<>();
    private ArticleAdapter mAdapter;

    private String mallId;
    /**
     * One-based page index sent as PageIndex on every article request.
     */
    private int CurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hai_tao_web);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("海淘网站");
        // getExtras() returns null when the intent carries no extras, so callers must pass a
        // bundle holding "mallId".
        mallId = getIntent().getExtras().getString("mallId");
        intData();
    }

    private void intData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        getWebDetail();
        getArticle();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback replace mList instead of appending to it.
        CurrentPage = 1;
        getArticle();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request. A failure decrements it again, so the next attempt asks
        // for the same page: if page 2 fails, CurrentPage goes back to 1 and the next load-more
        // requests 2 again.
        CurrentPage++;
        getArticle();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ArticleAdapter(mList);
        // Load-more stays off until a first page comes back with a full 10 items.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        View headerView = getHeaderView();
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The article's numeric ID is passed as a string under "article_id".
                bundle.putString("article_id",String.valueOf(mList.get(position).getID()));
                HaiTaoWebActivity.this.gotoActivity(StrategyDetailActivity.class,bundle,false);
            }
        });
    }

    private View getHeaderView() {
        // Inflated with the RecyclerView's parent only for layout params (attach is false); the
        // adapter attaches it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_hai_tao_web, (ViewGroup) mRecyclerView.getParent(), false);
        topLayout = (LinearLayout) headerView.findViewById(R.id.topLayout);
        webLogo = (ImageView) headerView.findViewById(R.id.webLogo);
        webAddress = (TextView) headerView.findViewById(R.id.webAddress);
        webDetail = (TextView) headerView.findViewById(R.id.webDetail);
        return headerView;
    }

    /**
     * 获取商城详情
     */
    private void getWebDetail() {
        OkGo.<String>post("https://api.shop.example/MallService.asmx/GetMallDetails")
                .tag(this)
                .params("MallID",mallId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("商城 - 网站详情 = " + response.body());
                        try {
                            MallDetailResp resp = JSON.parseObject(response.body(),MallDetailResp.class);
                            if(resp.getCode().equals("0000")){
                                // Only the first data element is read; an empty list throws into
                                // the catch, which shows the error toast.
                                ImageLoadUtils.loadImage(HaiTaoWebActivity.this,webLogo,R.drawable.shape_img_bg,resp.getData().get(0).getPic());
                                webAddress.setText(resp.getData().get(0).getShowHttp());
                                webDetail.setText(resp.getData().get(0).getInfor());
                            }
                        }catch (Exception e){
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
     * 获取商城文章
     */
    private void getArticle() {
        // PageSize 10 must match the "< 10" checks in the callback, which treat a short page as
        // the last one.
        OkGo.<String>post("https://api.shop.example/GongLueService.asmx/GetGongLueList")
                .tag(this)
                .params("MallID",mallId)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("海淘文章 = " + response.body());
                        // Both indicators are stopped before parsing, so every branch, including
                        // the catch, leaves neither spinning.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            StrategyArticleResp resp = JSON.parseObject(response.body(),StrategyArticleResp.class);
                            if(resp.getCode().equals("0000")){
                                // Page 1 replaces mList and later pages append. Example: a first
                                // page of 10 enables load-more; a second page of 4 then gives 14
                                // items and calls loadMoreEnd.
                                if(CurrentPage == 1){
                                    if (resp.getData().size() > 0){
                                        if(resp.getData().size() < 10){
                                            mList.clear();
                                            mList.addAll(resp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.clear();
                                            mList.addAll(resp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    }else{
                                        // An empty first page clears any earlier rows and shows an
                                        // empty list.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                    }
                                }else{
                                    if (resp.getData().size() > 0){
                                        if(resp.getData().size() < 10){
                                            mList.addAll(resp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.addAll(resp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    }else{
                                        // An empty later page ends loading but keeps the
                                        // incremented CurrentPage.
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }else{
                                // On a code other than "0000", page 1 empties the list, while a
                                // later page rolls the counter back so that page is asked for
                                // again.
                                if(CurrentPage == 1){
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                }else {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        }catch (Exception e){
                            // Only pages above 1 roll back, so CurrentPage never drops below 1.
                            if (CurrentPage > 1) {
                                CurrentPage = CurrentPage - 1;
                            }
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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
