/*
 * Shows one channel's posts in a two-column staggered grid, loaded 10 per page. onRefresh resets
 * currentPage to 1 and onLoadMoreRequested raises it, then both call getPostList. Its callback
 * reads currentPage when the reply arrives to decide whether to replace or append. Load-more
 * starts disabled and is turned on only after a full page of 10 arrives. Tapping a post opens its
 * detail only when a userId is stored; otherwise it opens the login screen.
 */
package com.beltalia.mall.cn.ui.fragment.growGrass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.grwograss.PostListAdapter;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.bean.growgrass.PostListResp;
import com.beltalia.mall.cn.ui.activity.growgrass.PostDetailActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FrPostList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerView6)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PostListAdapter mAdapter;

    /**
     * Read from the "pId" argument but used only in the log line. The request filters by
     * channelID.
     */
    private String productID = "";
    private List<PostListResp.DataBean> mList = new ArrayList<>();
    /**
     * A 1-based page index shared by refresh, load-more and the response handler.
     */
    private int currentPage = 1;
    private String channelID;


    public static FrPostList newInstance(String pId, String channelID) {
        Bundle args = new Bundle();
        FrPostList fragment = new FrPostList();
        args.putString("pId", pId);
        args.putString("channelID", channelID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both values come from the bundle built in newInstance.
        productID = getArguments().getString("pId");
        channelID = getArguments().getString("channelID");
        intData();
        return view;
    }

    private void intData() {
        LogUtils.d("帖子分类ID = " + productID);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getPostList();
    }

    @Override
    public void onRefresh() {
        // The page 1 reply replaces the list rather than appending to it.
        currentPage = 1;
        getPostList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the reply handler sees the page it asked for.
        currentPage = currentPage + 1;
        getPostList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new PostListAdapter(mList);
        // Off until a full first page arrives. Passing the RecyclerView lets the adapter call
        // onLoadMoreRequested when the end of the list is reached while load-more is enabled.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked at tap time, so signing in later takes effect without
                // rebuilding the list.
                String userId = SharePrefUtil.getString(getActivity(), "userId", "");
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(FastLoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // position indexes mList directly, and the post ID is passed as a string under
                    // "FaTieID".
                    bundle.putString("FaTieID", String.valueOf(mList.get(position).getID()));
                    gotoActivity(PostDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 获取帖子列表
     */
    private void getPostList() {
        // PageSize 10 matches the "< 10" checks below, where a page shorter than 10 is treated as
        // the last one.
        OkGo.<String>post("https://api.mall-service.example/FaTieService.asmx/GetFaTieList")
                .tag(this)
                .params("ClassID", channelID)
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取帖子列表 = " + response.body());
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Spinners are reset before the reply is examined, whatever the result.
                        mAdapter.loadMoreComplete();

                        PostListResp resp = JSON.parseObject(
                                response.body(),
                                PostListResp.class);
                        if ("0000".equals(resp.getCode())) {
                            // Example: page 1 returns 7 items, so the list is replaced and
                            // loadMoreEnd(false) shows the end. If it returns 10, load-more is
                            // enabled and page 2 is requested on scroll.
                            if (currentPage == 1) {                //第一次数据填充
                                if (resp.getData().size() > 0) {
                                    if (resp.getData().size() < 10) {
                                        mList.clear();
                                        mList.addAll(resp.getData());
                                        mAdapter.setNewData(mList);
                                        mAdapter.loadMoreEnd(false);
                                    } else {
                                        mList.clear();
                                        mList.addAll(resp.getData());
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEnableLoadMore(true);
                                    }
                                } else {
                                    // An empty first page clears the list and shows the empty
                                    // view.
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(getEmptyView());
                                }
                            } else {                              //后期加载数据
                                // Later pages append. For example, 10 items on page 2 keep
                                // load-more on, while 3 items end it.
                                if (resp.getData().size() > 0) {
                                    if (resp.getData().size() < 10) {
                                        mList.addAll(resp.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.loadMoreEnd();
                                    } else {
                                        mList.addAll(resp.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEnableLoadMore(true);
                                    }
                                } else {
                                    // An empty later page ends loading and leaves the list as it
                                    // is.
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        } else {
                            // A code other than "0000" on page 1 clears the list and shows the
                            // empty view. On later pages the existing list stays.
                            if (currentPage == 1) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.setEmptyView(getEmptyView());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    private View getEmptyView() {
        // Inflates a fresh view on each call, using the RecyclerView's parent for layout params.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
