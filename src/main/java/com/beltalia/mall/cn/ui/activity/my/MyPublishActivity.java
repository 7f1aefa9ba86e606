/*
 * Shows the posts published by the user stored under "userId", paged 10 at a time from the
 * post-list service, with pull to refresh and load-more. onRefresh sets currentPage to 1 and
 * cancels any pending request tagged with this activity before refetching, and onLoadMoreRequested
 * raises it. The response callback replaces mList for page 1 and appends for later pages. It ends
 * load-more when a page holds fewer than 10 rows and steps the page back when a later page fails.
 * Tapping a row opens the post detail with the row's id as FaTieID.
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

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.my.MyPublishAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.PublishList;
import com.beltalia.mall.cn.ui.activity.growgrass.PostDetailActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in intData before initAdapter hands it to the adapter, so it must exist before the
     * adapter is built.
     */
    private List<PublishList.DataBean> mList;
    private MyPublishAdapter mAdapter;
    /**
     * One-based page index sent as PageIndex. Refresh sets it to 1, load-more raises it, and it is
     * lowered after a failed later page.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));

        mTitle.setText("我的发布");

        intData();
    }

    private void intData() {
        mList = new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initAdapter();

        getPublishList();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // a pending later page must not land as page 1
        OkGo.getInstance().cancelTag(this);
        getPublishList();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;

        getPublishList();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyPublishAdapter(mList);
        // Load-more stays off until a full first page arrives.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's own ID is the post id passed to the detail screen.
                bundle.putString("FaTieID", String.valueOf(mList.get(position).getID()));
                gotoActivity(PostDetailActivity.class, bundle,false);
            }
        });
    }


    /**
     * 获取我的发布列表
     */
    private void getPublishList() {
        // The tag lets onRefresh's cancelTag drop a request that is still pending.
        OkGo.<String>post("https://api.store.example/FaTieService.asmx/MyFaTieList")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId",""))
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取我发布的列表 = " + response.body());

                        // Indicators stop before parsing, so they stop even if parsing throws.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();

                        try {
                            PublishList publishList = JSON.parseObject(response.body(), PublishList.class);
                            if (publishList.getCode().equals("0000")) {
                                if (currentPage == 1) {
                                    if (publishList.getData().size() > 0) {
                                        // A first page under 10 rows is the last; for 3 posts the
                                        // list shows 3 and load-more ends.
                                        if (publishList.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(publishList.getData());
                                            mAdapter.setNewData(mList);
                                              mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();
                                            mList.addAll(publishList.getData());
                                            mAdapter.setNewData(mList);
                                            // A full page enables load-more, so the next scroll to
                                            // the end asks for page 2.
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    // Later pages append to the list the adapter holds. A page of
                                    // 0 rows, such as page 3 when there are exactly 20 posts, ends
                                    // load-more.
                                    if (publishList.getData().size() > 0) {
                                        if (publishList.getData().size() < 10) {
                                            mList.addAll(publishList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(publishList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else if (currentPage > 1) {
                                // a later page refused: the rows shown stay
                                mAdapter.loadMoreEnd(true);
                            } else {
                                // A failure code on page 1 shows the empty layout.
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.setEmptyView(getEmptyView());
                            }
                        } catch (Exception e) {
                            // Parse failures, or a missing code or data list, land here; only a
                            // later page's index steps back.
                            e.printStackTrace();
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On network failure the shown rows are kept, and a later page steps back
                        // so the next load-more retries it.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    private View getEmptyView() {
        // attachToRoot is false; the parent only supplies layout params, and the adapter attaches
        // the view.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
