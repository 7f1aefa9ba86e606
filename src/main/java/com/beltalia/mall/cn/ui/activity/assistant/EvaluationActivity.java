/*
 * Shows a searchable, paged two-column list of evaluation reports, and opens the article page for
 * a tapped item. Pull-to-refresh, the search button and the keyboard search action all set the
 * page back to 1 and call getList. Load-more raises the page first and then calls getList. getList
 * posts the page, a fixed page size of 10 and the trimmed search text. Its callback replaces mList
 * for page 1 or appends to it for later pages, then tells the adapter; a page shorter than 10 ends
 * load-more.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.assistant.EvaluationListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.assistant.EvaluationListResp;
import com.beltalia.mall.cn.ui.activity.home.StrategyDetailActivity;
import com.beltalia.mall.cn.util.GridAverageGapItemDecoration;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:测评报告-列表
 */
public class EvaluationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Its trimmed text is sent as KeyWord with every page, refresh and load-more included, so
     * paging keeps following whatever is typed at that moment.
     */
    @BindView(R.id.searchWords)
    EditText mSearchWords;
    private EvaluationListAdapter mAdapter;
    /**
     * Rows the adapter shows. Item clicks index into it by adapter position, so it has to stay in
     * step with what the adapter displays.
     */
    private List<EvaluationListResp.DataBean> mList = new ArrayList<>();
    /**
     * 1-based page index sent as PageIndex: reset to 1 by pull-to-refresh, incremented by
     * load-more (and put back when that page fails), and read by onSuccess to choose between
     * replacing and appending.
     */
    private int CurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initData uses the bound views and starts the first
        // request for page 1.
        initData();
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Unlike the keyboard action, there is no empty-text check here, so the current
                // text is sent as KeyWord even when it is blank.
                CurrentPage = 1;
                getList();
                break;
        }
    }

    private void initData() {
        initAdapter();
        mSearchWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action ids 0 and 3 are the IME "unspecified" and "search" actions. The on-screen
                // key comes with a null event, a hardware Enter as a down and an up event: the up
                // one is skipped so that one press searches once.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (TextUtils.isEmpty(mSearchWords.getText().toString().trim())) {
                        ToastUtil.showToast("请输入搜索内容");
                        // False leaves the key to its default handling after the toast; no request
                        // is sent.
                        return false;
                    }
                    CurrentPage = 1;
                    getList();
                    // True consumes the action, so the editor does not handle it further.
                    return true;
                }
                return false;
            }
        });
        // Initial load of page 1 with whatever text the field holds at this point.
        getList();
    }

    @Override
    public void onRefresh() {
        CurrentPage = 1;
        //refresh data
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is sent. For example, with page 2 shown this asks for page 3,
        // and a failed reply steps it back to 2.
        CurrentPage++;
        //load more data
        getList();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridAverageGapItemDecoration(16, 0, 16));
        mAdapter = new EvaluationListAdapter(mList);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off until a full first page of 10 rows arrives and onSuccess turns it
        // on, so a short or empty first page never asks for a second one.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's ID goes to the detail screen as the "article_id" string.
                bundle.putString("article_id", String.valueOf(mList.get(position).getID()));
                gotoActivity(StrategyDetailActivity.class, bundle, false);
            }
        });
    }

    /**
     * Describe:获取评测列表
     */
    private void getList() {
        // Callbacks read CurrentPage when the reply arrives, not the value it had when the request
        // was sent.
        OkGo.<String>post("https://api.shop.example/GongLueService.asmx/GetCePingList")
                .tag(this)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .params("KeyWord", mSearchWords.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("助手 - 评测列表 = " + response.body());
                        // Both the refresh spinner and the load-more footer are stopped before
                        // parsing, so they end even when parsing throws.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            EvaluationListResp resp = JSON.parseObject(response.body(), EvaluationListResp.class);
                            if (resp.getCode().equals("0000")) {
                                if (CurrentPage == 1) {
                                    if (resp.getData().size() > 0) {
                                        // Fewer than 10 rows is taken as the last page. For
                                        // example, 7 rows replace the list and loadMoreEnd marks
                                        // that nothing more follows.
                                        if (resp.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(resp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd(false);
                                        } else {
                                            mList.clear();
                                            mList.addAll(resp.getData());
                                            mAdapter.setNewData(mList);
                                            // A full page of 10 means another page may exist, so
                                            // reaching the end of the list will request page 2.
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        // An empty first page shows the layout_empty view instead
                                        // of rows.
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (resp.getData().size() > 0) {
                                        if (resp.getData().size() < 10) {
                                            mList.addAll(resp.getData());
                                            // The new rows go after the existing ones, and the
                                            // whole adapter is refreshed.
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd(false);
                                        } else {
                                            mList.addAll(resp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty later page ends load-more. For example, with 20
                                        // rows loaded, an empty page 3 stops paging and
                                        // CurrentPage stays at 3.
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // On a non-success code only page 1 clears the list. Later pages
                                // keep what is already loaded, and are asked for again.
                                if (CurrentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                } else {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure on page 1 leaves the list and the page unchanged. On
                            // a later page the page number is stepped back.
                            if (CurrentPage > 1) {
                                CurrentPage = CurrentPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        // A failed later page is asked for again, not skipped.
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        // Shown for every request failure, page 1 included.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * Describe:显示空布局
     */
    private View getEmptyView() {
        // The RecyclerView's parent is passed for layout parameters but not attached to, so the
        // adapter can place the view itself.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
