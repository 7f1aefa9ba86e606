/*
 * Shows gift items in a two-column grid, fetched ten per page by POST. The first load, a swipe
 * refresh (which restarts at page 1 after cancelling tagged requests) and a load-more scroll all
 * run getCommodityList(). Its callback replaces mList on page 1 and appends on later pages. A
 * batch under ten ends paging, and a failed later page steps currentPage back for a retry. Tapping
 * an item opens the detail screen with its ID.
 */
package com.beltalia.mall.cn.ui.fragment.my.integral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lzy.okgo.request.PostRequest;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.my.IntegralExchangeAdapter;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.bean.my.IntegralGoodsResp;
import com.beltalia.mall.cn.ui.activity.my.GoodsDetailActivity;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is both the swipe-refresh listener and the adapter's load-more listener.
 */
public class Fr_Exchange extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static Fr_Exchange newInstance() {
        Bundle args = new Bundle();
        Fr_Exchange fragment = new Fr_Exchange();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private IntegralExchangeAdapter mAdapter;
    /**
     * One-based page sent as PageIndex. It changes before the request, so the callback reads the
     * page it asked for. Example: at page 2 a load more sets 3; if that fails it returns to 2, and
     * the next load more asks for 3 again.
     */
    private int currentPage = 1;
    /**
     * The adapter gets this same list object at construction and in every setNewData call, so
     * appending here and then notifying keeps both in step; item clicks index into it.
     */
    private List<IntegralGoodsResp.DataBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exchange, container, false);
        // Binding must come before intData(), which uses the bound swipe layout and recycler view.
        unbinder = ButterKnife.bind(this, rootView);
        intData();
        return rootView;
    }

    private void intData() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        initAdapter();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // a pending later page must not land as page 1
        OkGo.getInstance().cancelTag(this);
        getCommodityList();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        getCommodityList();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getCommodityList();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new IntegralExchangeAdapter(mList);
        // Load more stays off until a first page arrives with a full ten items, so a short first
        // list never asks for page 2.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mAdapter.addHeaderView(getHeaderView());

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped item's ID goes to the detail screen under the key LiPinID.
                bundle.putString("LiPinID", mList.get(position).getID());
                gotoActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 礼品列表
     */
    private void getCommodityList() {
        // The tag lets onRefresh cancel this request. The page size of 10 must match the size
        // checks in the callback.
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/JiFenService.asmx/GetLiPinList")
                .tag(this)
                .params("PageIndex", currentPage)
                .params("PageSize", 10);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商品列表 = " + response.body());
                // Both spinners are reset before parsing, so they stop even if the body cannot be
                // parsed.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();

                try {
                    IntegralGoodsResp resp = JSON.parseObject(response.body(), IntegralGoodsResp.class);
                    // Only code 0000 counts as success; with the literal first, a missing code
                    // falls to the failure branch instead of throwing.
                    if ("0000".equals(resp.getCode())) {
                        if (currentPage == 1) {
                            if (resp.getData().size() > 0) {
                                // A short batch is the last one. For example, 7 items fill the
                                // list and end load more, while exactly 10 keep it open; if the
                                // next page then comes back empty, the branch below ends it.
                                if (resp.getData().size() < 10) {
                                    mList.clear();
                                    mList.addAll(resp.getData());
                                    mAdapter.setNewData(mList);
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mList.clear();
                                    mList.addAll(resp.getData());
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEnableLoadMore(true);
                                }
                            } else {
                                // An empty first page clears old rows and shows the empty layout
                                // under the header.
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.setEmptyView(getEmptyView());
                            }
                        } else {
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
                                mAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // A non-success code empties the list on page 1; on a later page it only
                        // undoes the increment.
                        if (currentPage == 1) {
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.setEmptyView(getEmptyView());
                        } else {
                            currentPage = currentPage - 1;
                        }
                    }
                } catch (Exception e) {
                    // A parse failure leaves the shown rows as they are and undoes a later page's
                    // increment; page 1 stays at 1.
                    if (currentPage > 1) {
                        currentPage = currentPage - 1;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                ToastUtil.showToast("网络断开，请稍后再试");
            }
        });
    }


    private View getHeaderView() {
        // The recycler's parent only supplies layout parameters; passing false leaves attaching
        // the header to the adapter.
        return getLayoutInflater().inflate(R.layout.header_exchange, (ViewGroup) mRecyclerView.getParent(), false);
    }

    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
