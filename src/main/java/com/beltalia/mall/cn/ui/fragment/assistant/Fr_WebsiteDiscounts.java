/*
 * Shows a paged, pull-to-refresh list of discount items, and picks one of three server lists from
 * the "pId" argument. The literal "最新" and "精选" select two fixed lists; any other value selects a
 * category list keyed by the "channelID" argument. onCreateView reads the arguments, binds the
 * views and builds the adapter. onLazyInitView, onRefresh and onLoadMoreRequested then send each
 * request through the same three-way choice. The shared currentPage field decides whether a
 * response replaces mList (page 1) or is appended to it, and it is stepped back when a later page
 * fails. Tapping a row opens that item's detail screen, or the login screen when no user id is
 * stored.
 */
package com.beltalia.mall.cn.ui.fragment.assistant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.beltalia.mall.cn.adapter.home.HomeProductAdapter;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.bean.home.DiscountList;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Fr_WebsiteDiscounts extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;
    private HomeProductAdapter mAdapter;
    /**
     * Overwritten in onCreateView from the "pId" argument. It is compared against the two fixed
     * labels on every load, so it alone decides which endpoint each request uses.
     */
    private String productID = "";
    /**
     * The one list the adapter is given. Responses change it in place: a first page clears it
     * before filling it, and later pages append to it.
     */
    private List<DiscountList.DataBean> mList = new ArrayList<>();
    /**
     * 1-based page index sent as PageIndex. A refresh resets it to 1, a load-more raises it before
     * sending, and a failed later page lowers it again.
     */
    private int currentPage = 1;
    /**
     * Sent as ClassID, but only by the category request; the two fixed lists ignore it.
     */
    private long channelID;

    /**
     * The values travel in the fragment's arguments Bundle so they survive re-creation. The keys
     * "pId" and "channelID" must match the ones read back in onCreateView.
     */
    public static Fr_WebsiteDiscounts newInstance(String id, long channelID) {
        Bundle arg = new Bundle();
        Fr_WebsiteDiscounts fragment = new Fr_WebsiteDiscounts();
        arg.putString("pId", id);
        arg.putLong("channelID", channelID);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments are read before intData and before any request, because every load
        // branches on productID and the category request sends channelID.
        productID = getArguments().getString("pId");
        channelID = getArguments().getLong("channelID");
        // intData uses the bound mSwipeRefreshLayout and mRecyclerView, so it must run after
        // ButterKnife.bind.
        intData();
        return view;
    }

    /**
     * @title 初始化数据
     */
    private void intData() {
        LogUtils.d("分类ID = " + productID);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    /**
     * @title 网络加载
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first request is sent from this callback, not from onCreateView. currentPage is
        // still 1 here, so the response takes the first-page branch and replaces the list.
        if (productID.equals("最新")) {
            getNewDiscountList();
        } else if (productID.equals("精选")) {
            getSelectedList();
        } else {
            getOtherChannelList();
        }
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to 1 before the request sends the response down the first-page branch, which
        // clears mList instead of appending. For example, after pages 1 to 3 (30 rows), a refresh
        // leaves only the 10 rows of page 1.
        currentPage = 1;
        if (productID.equals("最新")) {
            getNewDiscountList();
        } else if (productID.equals("精选")) {
            getSelectedList();
        } else {
            getOtherChannelList();
        }
    }


    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // Raised before sending, so the request asks for the next page. If it fails the callbacks
        // lower it again: 3 becomes 4, the request errors, it returns to 3, and the next load-more
        // asks for 4 again.
        currentPage++;
        if (productID.equals("最新")) {
            getNewDiscountList();
        } else if (productID.equals("精选")) {
            getSelectedList();
        } else {
            getOtherChannelList();
        }
    }

    /**
     * @title 设置Adapter
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeProductAdapter(mList);
        // The listener is registered against mRecyclerView, but load-more starts off. It is
        // switched on only when a page comes back with a full 10 rows.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty or absent "userId" preference sends the user to FastLoginActivity
                // instead of the detail screen.
                if (TextUtils.isEmpty(SharePrefUtil.getString(getActivity(), "userId", ""))) {
                    gotoActivity(FastLoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // position indexes mList directly because the adapter was given this same
                    // list. The row's ID goes to the detail screen as the string extra
                    // "article_id".
                    bundle.putString("article_id", String.valueOf(mList.get(position).getID()));
                    gotoActivity(HomeDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound views are cleared. BaseFragment has already cancelled this
        // screen's requests, so no later response reaches them.
        unbinder.unbind();
    }

    /**
     * 最新折扣列列表
     */
    private void getNewDiscountList() {
        // The tag ties the request to this fragment, which is how OkGo finds requests to cancel by
        // owner. PageSize 10 is also the number the success branch compares against to detect the
        // last page.
        OkGo.<String>post("https://api.shop.example/ZheKouService.asmx/ZuiXinZheKouList")
                .tag(this)
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取折扣列表 = " + response.body());
                        // Both the refresh spinner and the load-more footer are stopped before
                        // parsing. Every outcome below therefore leaves neither of them running,
                        // including a parse exception.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            DiscountList data = JSON.parseObject(response.body(), DiscountList.class);
                            // Only the code "0000" counts as success. A null code also falls to
                            // the else branch, because the comparison is called on the constant.
                            if ("0000".equals(data.getCode())) {
                                if (currentPage == 1) {
                                    if (data.getData().size() > 0) {
                                        // Fewer than 10 rows means there is no further page. For
                                        // example, 7 rows fill the list and loadMoreEnd shows the
                                        // end footer. Exactly 10 rows turn load-more on even if
                                        // this is the last page; the next request then returns 0
                                        // rows and reaches the loadMoreEnd further below.
                                        if (data.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(data.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();
                                            mList.addAll(data.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        // A first page with zero rows also clears rows left from
                                        // an earlier load, then shows layout_empty.
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (data.getData().size() > 0) {
                                        if (data.getData().size() < 10) {
                                            mList.addAll(data.getData());
                                            // Later pages are appended to mList, which the adapter
                                            // already holds, so notifyDataSetChanged is enough and
                                            // setNewData is not needed.
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(data.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty later page means the previous full page was the
                                        // last one. currentPage keeps this empty page's number.
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // A non-"0000" code on the first page shows the empty view. On
                                // later pages the rows already shown stay as they are, and
                                // the page is asked for again.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(getEmptyView());
                                } else {
                                    currentPage = currentPage - 1;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception here is handled like a network error on later pages:
                            // the page number is rolled back. Examples are a body that is not
                            // JSON, or a missing data list. On page 1 the rows already shown stay
                            // unchanged.
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        // A failed later page is asked for again, not skipped.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        // The same toast is shown for every request failure, whatever its cause.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 精选列表
     */
    private void getSelectedList() {
        // Same paging and response handling as getNewDiscountList, with only the endpoint and log
        // text changed. A change to the paging rules has to be made in all three request methods
        // to keep the lists consistent.
        OkGo.<String>post("https://api.shop.example/ZheKouService.asmx/JingXuanZheKouList")
                .tag(this)
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取精选列表 = " + response.body());
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            DiscountList data = JSON.parseObject(response.body(), DiscountList.class);
                            if ("0000".equals(data.getCode())) {
                                if (currentPage == 1) {
                                    if (data.getData().size() > 0) {
                                        if (data.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(data.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();
                                            mList.addAll(data.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (data.getData().size() > 0) {
                                        if (data.getData().size() < 10) {
                                            mList.addAll(data.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(data.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(getEmptyView());
                                } else {
                                    currentPage = currentPage - 1;
                                }
                            }
                        } catch (Exception e) {
                            // The stack trace is printed, then the later-page rollback below runs
                            // as in the other methods.
                            e.printStackTrace();
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        // A failed later page is asked for again, not skipped.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 分类列表
     */
    private void getOtherChannelList() {
        // The only request that sends ClassID, taken from the channelID argument; the rest of the
        // handling matches the two fixed lists.
        OkGo.<String>post("https://api.shop.example/ZheKouService.asmx/FenLeiZheKouList")
                .tag(this)
                .params("ClassID", channelID)
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取精选列表 = " + response.body());
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            DiscountList data = JSON.parseObject(response.body(), DiscountList.class);
                            if ("0000".equals(data.getCode())) {
                                if (currentPage == 1) {
                                    if (data.getData().size() > 0) {
                                        if (data.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(data.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();
                                            mList.addAll(data.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (data.getData().size() > 0) {
                                        if (data.getData().size() < 10) {
                                            mList.addAll(data.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(data.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(getEmptyView());
                                } else {
                                    currentPage = currentPage - 1;
                                }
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
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        // A failed later page is asked for again, not skipped.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * Inflates a new layout_empty on each call. The RecyclerView's parent is passed only so the
     * layout gets fitting params; it is not attached there (attachToRoot false), and the adapter
     * then holds it as its empty view.
     */
    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
