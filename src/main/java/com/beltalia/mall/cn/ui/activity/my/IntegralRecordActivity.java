/*
 * Shows the user's point log as a paged list fetched from a web service, ten entries per page.
 * Pull-to-refresh sets currentPage to 1, and the adapter's load-more callback advances it; both
 * then call getIntegralRecord. The response handler replaces or appends rows and switches
 * load-more on or off. If a later page fails, it moves currentPage back by one so the next
 * load-more asks for that page again. The menu text opens the task screen.
 */
package com.beltalia.mall.cn.ui.activity.my;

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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.my.RecordListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.IntegralRecord;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.util.SharePrefUtil;

import java.util.ArrayList;

public class IntegralRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu_text)
    TextView menuText;
    @BindView(R.id.ultimate_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created once in initAdapter; its load-more state is driven entirely by the response handler.
     */
    RecordListAdapter mAdapter;
    /**
     * The list handed to the adapter in its constructor and in setNewData; later pages are
     * appended here and then announced with notifyDataSetChanged.
     */
    ArrayList<IntegralRecord.DataBean> mList = new ArrayList<>();

    /**
     * One-based page index shared by refresh, load-more and the response handler; it is always set
     * before a request is sent, and the handler rolls it back on failure.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("积分记录");
        menuText.setVisibility(View.VISIBLE);
        menuText.setText("积分任务");
        initData();
    }

    private void initData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        getIntegralRecord();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordListAdapter(mList, this);
        // Load-more stays off until a full first page arrives, so the adapter cannot ask for page
        // 2 while page 1 is loading or after a short page 1.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getIntegralRecord() {
        // Sends the user id saved under "userId" (empty if none), the current page and a fixed
        // page size of 10, which is the threshold the handler compares against.
        OkGo.<String>get("https://api.shop.example/JiFenService.asmx/GetPointLog")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringDialogCallback(IntegralRecordActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("积分记录 = " + response.body());
                        // Both indicators are stopped before parsing, so they end even when
                        // parsing throws below.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            IntegralRecord record = JSON.parseObject(response.body(), IntegralRecord.class);
                            // Only the code "0000" updates the list; any other code leaves the
                            // rows as they were.
                            if (record.getCode().equals("0000")) {
                                // Page 1 replaces the list, which covers both the first load and
                                // pull-to-refresh.
                                if (currentPage == 1) {
                                    if (record.getData().size() > 0) {
                                        // A short first page means there is nothing more: for
                                        // example, 7 rows are shown and load-more is ended.
                                        // Exactly 10 rows turns load-more on, because another page
                                        // may follow.
                                        if (record.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(record.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();
                                            mList.addAll(record.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty first page clears any rows left from before a
                                        // refresh and shows the empty layout instead.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    // Later pages are appended. Fewer than 10 rows ends load-more;
                                    // a full page keeps it enabled.
                                    if (record.getData().size() > 0) {
                                        LogUtils.d("size=" + record.getData().size());
                                        if (record.getData().size() < 10) {
                                            mList.addAll(record.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(record.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty later page ends load-more without rolling back
                                        // currentPage, so the page counter stays one past the last
                                        // page that had data.
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("积分记录 error= " + response.body());
                        mSwipeRefreshLayout.setRefreshing(false);
                        // On a network error, only later pages roll back and release the load-more
                        // footer; a failed page 1 just stops the refresh spinner.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    private View getEmptyView() {
        // Inflated against the RecyclerView's parent so it gets layout params, but not attached
        // there; the adapter places it.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response take the replace branch instead of appending.
        currentPage = 1;
        getIntegralRecord();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the handler sees the page being loaded; it is undone
        // there on failure.
        currentPage++;
        getIntegralRecord();
    }

    @OnClick(R.id.menu_text)
    public void onViewClicked() {
        gotoActivity(IntegralTaskActivity.class,true);
    }
}
