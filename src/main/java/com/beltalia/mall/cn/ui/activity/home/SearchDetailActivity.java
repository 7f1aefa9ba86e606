/*
 * Lists discount search results for the keyword passed in the intent extra "mSearchWords", ten per
 * page, with pull-to-refresh and load more. onRefresh resets CurrentPage to 1 and
 * onLoadMoreRequested increments it; both then call getSearchList, whose callback replaces mList
 * for page 1 or appends to it for later pages. Load more starts disabled and is switched on only
 * after a full-size page arrives. A failed request steps CurrentPage back so that the same page is
 * asked for again. Tapping a result opens HomeDetailActivity with the item ID as article_id.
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
import com.beltalia.mall.cn.adapter.home.HomeProductAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.DiscountList;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView              mTitle;
    @BindView(R.id.toolbar)
    Toolbar               mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView          mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout    mSwipeRefreshLayout;
    private String mSearchWords = "";
    private HomeProductAdapter      mAdapter;
    private List<DiscountList.DataBean> mList  = new ArrayList<>();
    /**
     * The page index starts at 1 and is sent as PageIndex. It changes before each request and is
     * rolled back when any page above 1 fails.
     */
    private            int  CurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty action bar title leaves mTitle as the only visible heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mSearchWords = getIntent().getStringExtra("mSearchWords");
        mTitle.setText("\"" + mSearchWords + "\"相关");
        intData();
    }


    private void intData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        getSearchList();
    }

    @Override
    public void onRefresh() {
        CurrentPage = 1;
        getSearchList();
    }

    @Override
    public void onLoadMoreRequested() {
        CurrentPage++;
        getSearchList();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeProductAdapter(mList);
        // Starts off so that a short first page never triggers load more; the success handler
        // enables it once a page holds 10 items.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The numeric ID is sent as a string under article_id.
                bundle.putString("article_id", String.valueOf(mList.get(position).getID()));
                gotoActivity(HomeDetailActivity.class, bundle, false);
            }
        });
    }

    //获取搜索列表
    private void getSearchList() {
        // PageSize 10 must match the 10 used in the callback's size checks, which treat any
        // shorter page as the last one.
        OkGo.<String> post("https://api.shop.example/SearchService.asmx/GetZheKouSearchResultList")
            .tag(this)
            .params("KeyWord", mSearchWords)
            .params("PageIndex", CurrentPage)
            .params("PageSize", 10)
            .params("UserID", TokenUtils.getToken(this))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.d("获取搜索内容 = " + response.body());
                    // Both spinners are stopped before parsing, so they end even when parsing
                    // throws.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.loadMoreComplete();
                    try {
                        DiscountList resp = JSON.parseObject(response.body(), DiscountList.class);
                        if ("0000".equals(resp.getCode())) {

                            // Page 1 replaces the list. For example, 7 items fill it and end load
                            // more, 10 items fill it and enable load more, and 0 items clear it
                            // and show the empty view.
                            if (CurrentPage == 1) {
                                //设置list
                                if (resp.getData().size() > 0) {
                                    if (resp.getData().size() < 10) {
                                        mList.clear();
                                        mList.addAll(resp.getData());
                                        mAdapter.setNewData(mList);
                                        //一页显示完了
                                        mAdapter.loadMoreEnd(false);
                                    } else {
                                        mList.clear();
                                        mList.addAll(resp.getData());
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEnableLoadMore(true);
                                    }
                                } else {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(getEmptyView());
                                }
                            } else {
                                // Later pages append. With 20 rows shown, a page of 4 makes 24
                                // rows and ends load more, while an empty page only ends load
                                // more.
                                if (resp.getData().size() > 0) {
                                    if (resp.getData().size() < 10) {
                                        mList.addAll(resp.getData());
                                        mAdapter.notifyDataSetChanged();
                                        //一页显示完了
                                        mAdapter.loadMoreEnd(false);
                                    } else {
                                        mList.addAll(resp.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEnableLoadMore(true);
                                    }
                                } else {
                                    //加载完了
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // A non-success code empties the screen only on page 1. For later
                            // pages the shown rows stay and the page is rolled back: a failed page
                            // 3 leaves CurrentPage at 2, so the next load more asks for page 3
                            // again.
                            if (CurrentPage == 1) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.setEmptyView(getEmptyView());
                            }
                            if (CurrentPage > 1) {
                                CurrentPage = CurrentPage - 1;
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures roll back the page in the same way before the toast is
                        // shown.
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    // Network errors also stop both spinners and roll back the page, matching the
                    // failure paths in onSuccess.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.loadMoreComplete();
                    if (CurrentPage > 1) {
                        CurrentPage = CurrentPage - 1;
                    }
                    ToastUtil.showToast("网络断开，请稍后再试");
                }
            });

    }

    //空页面
    private View getEmptyView() {
        // Inflated against the RecyclerView's parent to get layout params, but not attached; the
        // adapter shows it while the list is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView message = (TextView) view.findViewById(R.id.errorMessage);
        message.setText("未搜索到相关信息");
        return view;
    }
}
