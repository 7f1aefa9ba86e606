/*
 * Shows a pull-to-refresh, pageable list of discount items for one home-page channel, topped by a
 * header with an image banner, a scrolling headline ticker and five shortcut entries. newInstance
 * puts the channel name and ID into the arguments; onCreateView reads them back, binds views,
 * registers with EventBus and builds the adapter and header, and onLazyInitView then sends the
 * banner, headline and first-page list requests. The channel name picks one of three list
 * endpoints, and onRefresh and onLoadMoreRequested make the same choice after resetting or
 * advancing currentPage. All three list callbacks fill mList, which the adapter also holds, and
 * use the same page-size-10 rules to replace, append, end paging or show an empty view.
 */
package com.beltalia.mall.cn.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.beltalia.mall.cn.bean.EventBusBean.IsHiddenBean;
import com.beltalia.mall.cn.bean.home.DiscountList;
import com.beltalia.mall.cn.bean.home.HeadLines;
import com.beltalia.mall.cn.bean.home.HomeBannerResp;
import com.beltalia.mall.cn.ui.activity.home.CouponListActivity;
import com.beltalia.mall.cn.ui.activity.home.GroupPurchaseActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.MallActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.util.GlideImageLoader;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.widget.viewFlipper.UPMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener for the swipe layout and its own load-more listener for the
 * adapter, so both gestures come back into the shared paging code below.
 */
public class FrProductList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built once in initAdapter with mList as its data and the inflated header attached, so it
     * must exist before any list callback calls setNewData, loadMoreComplete or loadMoreEnd on it.
     */
    private HomeProductAdapter mAdapter;
    /**
     * Set from the "pId" argument in onCreateView; each dispatch compares it against two fixed
     * labels, and any other value falls through to the category endpoint.
     */
    private String channelName = "";
    /**
     * Sent as the ClassID parameter, and used only by getOtherChannelList; the two fixed-label
     * channels ignore it.
     */
    private long channelID;
    /**
     * Null until getHeaderView finds it in the inflated header, which is why every start or stop
     * of the ticker checks for null first.
     */
    private UPMarqueeView mBroadcastText;
    Banner mBanner;
    /**
     * Reused for every banner response: it is cleared before refilling, so a second successful
     * load replaces the pictures instead of adding to them.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Replaced by a new list on each successful headline response, so the ticker is never given
     * rows left over from an earlier load.
     */
    private List<View> views;
    /**
     * The same list object is passed to the adapter and to setNewData, so clearing or adding here
     * changes what the adapter shows once it is notified.
     */
    private List<DiscountList.DataBean> mList = new ArrayList<>();
    /**
     * One-based page index sent as PageIndex; refresh sets it to 1, load-more adds 1, and failed
     * requests step it back so the same page is asked for again.
     */
    private int currentPage = 1;   //当前第几页
    Unbinder unbinder;

    /**
     * The channel name is stored under the key "pId", and onCreateView reads it back with that
     * key; a maintainer renaming either side must keep the two keys equal.
     */
    public static FrProductList newInstance(String channelName, long channelID) {
        Bundle bundle = new Bundle();
        FrProductList homeAllFragment = new FrProductList();
        bundle.putString("pId", channelName);
        bundle.putLong("channelID", channelID);
        homeAllFragment.setArguments(bundle);
        return homeAllFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        // Binding has to come before intData, because initAdapter and getHeaderView use
        // mSwipeRefreshLayout and mRecyclerView, which are filled in here.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so a view rebuilt without that unregister would fail here.
        EventBus.getDefault().register(this);
        // The arguments must have been set through newInstance; a fragment created without them
        // would throw here when getArguments returns null.
        channelName = getArguments().getString("pId");
        channelID = getArguments().getLong("channelID");
        intData();
        return view;
    }

    private void intData() {
        LogUtils.d("分类ID = " + channelName);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Building the adapter here, before any request, makes sure the list callbacks always find
        // mAdapter and the header views already set up.
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Banner and headline requests are independent of the channel and fill only the header;
        // the list request picked below fills the rows.
        getBanner();
        GetHeadlines();
        if (channelName.equals("最新")) {
            getNewDiscountList();
        } else if (channelName.equals("精选")) {
            getSelectedList();
        } else {
            getOtherChannelList();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the chosen callback takes its page-1 branch and replaces mList rather
        // than appending to it.
        currentPage = 1;
        if (channelName.equals("最新")) {
            getNewDiscountList();
        } else if (channelName.equals("精选")) {
            getSelectedList();
        } else {
            getOtherChannelList();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request; if the request fails or returns a non-matching
        // code, the callback sets it back by one, for example from 3 to 2.
        currentPage++;
        if (channelName.equals("最新")) {
            getNewDiscountList();
        } else if (channelName.equals("精选")) {
            getSelectedList();
        } else {
            getOtherChannelList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, and not in a later callback, stops onMessageEvent from touching
        // mBroadcastText after its view is gone.
        EventBus.getDefault().unregister(this);
        // Releases the ButterKnife bindings made in onCreateView; after this the bound view fields
        // are no longer meant to be used.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the ticker when the fragment becomes visible to the user and stops it when it is
        // hidden, so only the shown page scrolls its headlines.
        if (isVisibleToUser) {
            if (mBroadcastText != null) {
                //开启广播轮播
                mBroadcastText.startFlipping();
            }
        } else {
            if (mBroadcastText != null) {
                //关掉广播轮播
                mBroadcastText.stopFlipping();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsHiddenBean isHiddenBean) {
        // A value of 1 starts the ticker only if the fragment is currently visible, a value of 2
        // stops it, and any other value does nothing.
        if (isHiddenBean.getIsHidden() == 1) {
            if (isVisible()) {
                if (mBroadcastText != null) {//开启广播轮播
                    mBroadcastText.startFlipping();
                }
            }
        } else if (isHiddenBean.getIsHidden() == 2) {
            if (mBroadcastText != null) {//关掉广播轮播
                mBroadcastText.stopFlipping();
            }
        }
    }

    private void initAdapter() {
        // Rows are laid out in a single vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeProductAdapter(mList);
        // Load-more starts switched off and is only switched on by a callback that gets a full
        // page of 10, so a short first page never triggers a second request.
        mAdapter.setEnableLoadMore(false);  //是否显示加载更多按钮
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);  //加载更多监听
        //绑定头部
        View view = getHeaderView();
        // The header is added before setAdapter, so it scrolls with the rows as the adapter's
        // first item.
        mAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing or empty userId in shared preferences sends the user to the login
                // screen instead of the detail screen.
                if (TextUtils.isEmpty(SharePrefUtil.getString(getActivity(), "userId", ""))) {
                    gotoActivity(FastLoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // The clicked row's ID is passed as a string under "article_id" for the detail
                    // screen; the position is used directly as an index into mList.
                    bundle.putString("article_id", String.valueOf(mList.get(position).getID()));
                    gotoActivity(HomeDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 获取Header
     */
    private View getHeaderView() {
        // Inflated with the RecyclerView's parent only to get layout parameters; attachToRoot is
        // false because the adapter adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_home_header, (ViewGroup) mRecyclerView.getParent(), false);
        mBanner = (Banner) view.findViewById(R.id.banner);
        mBanner.setIndicatorGravity(6);
        //获取自定义的轮询控件
        mBroadcastText = (UPMarqueeView) view.findViewById(R.id.UPMarqueeView);
        // Each of the five header entries opens its own screen with no extra data and no login
        // check.
        LinearLayout nationalPavilion = (LinearLayout) view.findViewById(R.id.nationalPavilion);
        LinearLayout shoppingMall = (LinearLayout) view.findViewById(R.id.shoppingMall);
        LinearLayout groupPurchase = (LinearLayout) view.findViewById(R.id.groupPurchase);
        LinearLayout taobaoCoupons = (LinearLayout) view.findViewById(R.id.taobaoCoupons);
        LinearLayout strategy = (LinearLayout) view.findViewById(R.id.strategy);
        //国家馆
        nationalPavilion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(NationalPavilionActivity.class);
            }
        });
        //商城
        shoppingMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MallActivity.class);
            }
        });
        //拼团
        groupPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(GroupPurchaseActivity.class);
            }
        });
        //优惠券
        taobaoCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(CouponListActivity.class);
            }
        });
        //攻略
        strategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(StrategyActivity.class);
            }
        });
        // The caller adds this view as the adapter header; the banner and ticker in it stay empty
        // until their requests return.
        return view;
    }

    /**
     * 获取广告图列表
     */
    private void getBanner() {
        // Tagged with this fragment, like every request here, so they can be grouped by the
        // fragment that made them.
        OkGo.<String>get("https://api.shop-service.example/ZheKouService.asmx/GetBanner")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取banner图片 = " + response.body());
                        try {
                            // Declared final so the banner click listener below can read the same
                            // response when it maps a clicked position to a link.
                            final HomeBannerResp resp = JSON.parseObject(response.body(), HomeBannerResp.class);
                            // Only a response whose code equals "0000" changes the banner; any
                            // other code, a parse failure or a network error leaves it as it was.
                            if (resp.getCode().equals("0000")) {
                                imgList.clear();
                                for (int i = 0; i < resp.getData().size(); i++) {
                                    imgList.add(resp.getData().get(i).getPic());
                                }
                                // Images are loaded with GlideImageLoader, and the banner waits
                                // 8000 ms before moving to the next picture.
                                mBanner.setImages(imgList).setImageLoader(new GlideImageLoader())
                                        .setIndicatorGravity(6)
                                        .setDelayTime(8000).start();
                                mBanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        Bundle bundle = new Bundle();
                                        // The clicked position indexes the response data, which is
                                        // in the same order as imgList, so picture and link always
                                        // match.
                                        bundle.putString("url", resp.getData().get(position).getLinkUrl());
                                        gotoActivity(CommonWebViewActivity.class, bundle);
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * 获取滚动标题头条
     */
    private void GetHeadlines() {
        // Fetches the headline titles for the ticker in the header.
        OkGo.<String>get("https://api.shop-service.example/ZheKouService.asmx/GetTouTiao")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取滚动数据 = " + response.body());
                        try {
                            HeadLines resp = JSON.parseObject(response.body(), HeadLines.class);
                            if (resp.getCode().equals("0000")) {
                                // One row view is inflated per title and its text set to that
                                // title, so the ticker shows as many rows as the response has
                                // entries.
                                views = new ArrayList<>();
                                for (int i = 0; i < resp.getData().size(); i++) {
                                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_viewflipper, null);
                                    TextView text = (TextView) layout.findViewById(R.id.broadcastText);
                                    text.setText(resp.getData().get(i).getTitle());
                                    views.add(layout);
                                }
                                // Hands the rows to the ticker; it flips through them only after
                                // startFlipping is called by the visibility code.
                                mBroadcastText.setViews(views);
                                // A click listener is set on the ticker, and its body does nothing
                                // when a row is clicked.
                                mBroadcastText.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, View view) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * 获取最新折扣列表
     */
    private void getNewDiscountList() {
        // Requests one page of 10 latest-discount items, with the current page index as PageIndex.
        OkGo.<String>post("https://api.shop-service.example/ZheKouService.asmx/ZuiXinZheKouList")
                .tag(this)
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取折扣列表 = " + response.body());
                        // The refresh spinner and the load-more footer are reset first, so they
                        // stop in every outcome, including the parse failure caught below.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            DiscountList newDiscountList = JSON.parseObject(response.body(), DiscountList.class);
                            // Constant-first equals means a null code goes to the else branch
                            // instead of throwing.
                            if ("0000".equals(newDiscountList.getCode())) {
                                // Page 1 replaces mList; later pages append to it. Fewer than 10
                                // items means the server has no more, so loadMoreEnd stops paging;
                                // exactly 10 keeps load-more on. For example, pages returning 10
                                // then 4 items give 14 rows and end paging after the second.
                                if (currentPage == 1) {
                                    if (newDiscountList.getData().size() > 0) {
                                        if (newDiscountList.getData().size() < 10) {   //判断是否已加载完成
                                            mList.clear();
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.setNewData(mList);  //刷新分类列表
                                            mAdapter.loadMoreEnd();     //全部加载结束
                                        } else {
                                            mList.clear();
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.setNewData(mList);  //刷新分类
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);  //刷新分类
                                        // An empty first page shows the empty layout inside the
                                        // list area, with the header still above it.
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (newDiscountList.getData().size() > 0) {
                                        if (newDiscountList.getData().size() < 10) {   //判断是否已加载完成
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();     //全部加载结束
                                        } else {
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // A later page with no items ends paging; currentPage
                                        // keeps its value, so it is not stepped back.
                                        mAdapter.loadMoreEnd();     //全部加载结束
                                    }
                                }
                            } else {
                                // On any other code, page 1 clears the list and shows the empty
                                // view, while a later page keeps its rows and steps the index back
                                // so load-more can retry that page.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);  //刷新分类
                                    mAdapter.setEmptyView(getEmptyView());
                                }
                                if (currentPage > 1) {
                                    currentPage = currentPage - 1;
                                }
                            }
                        } catch (Exception e) {
                            // A parse error is reported with the same network message as onError,
                            // and the page index is stepped back the same way.
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request stops both indicators and rolls the page back, for
                        // example from 2 to 1, but keeps the rows already shown.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 获取精选列表
     */
    private void getSelectedList() {
        // Same paging flow as the latest list, sent to the featured endpoint; the page-size-10
        // rules and rollbacks are the same.
        OkGo.<String>post("https://api.shop-service.example/ZheKouService.asmx/JingXuanZheKouList")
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
                            DiscountList newDiscountList = JSON.parseObject(response.body(), DiscountList.class);
                            if ("0000".equals(newDiscountList.getCode())) {
                                // Page 1 replaces mList; later pages append. A page under 10 items
                                // ends paging, and a full page of 10 keeps load-more on.
                                if (currentPage == 1) {
                                    if (newDiscountList.getData().size() > 0) {
                                        if (newDiscountList.getData().size() < 10) {   //判断是否已加载完成
                                            mList.clear();
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.setNewData(mList);  //刷新分类列表
                                            mAdapter.loadMoreEnd();     //全部加载结束
                                        } else {
                                            mList.clear();
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.setNewData(mList);  //刷新分类
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);  //刷新分类
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (newDiscountList.getData().size() > 0) {
                                        if (newDiscountList.getData().size() < 10) {   //判断是否已加载完成
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();     //全部加载结束
                                        } else {
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd();     //全部加载结束
                                    }
                                }
                            } else {
                                // On any other code, page 1 shows the empty view and later pages
                                // step currentPage back so the next load-more asks for the same
                                // page again.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);  //刷新分类
                                    mAdapter.setEmptyView(getEmptyView());
                                }
                                if (currentPage > 1) {
                                    currentPage = currentPage - 1;
                                }
                            }
                        } catch (Exception e) {
                            // The page index is stepped back on a parse failure, so the failed
                            // page is asked for again on the next load-more.
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error stops both indicators and steps back from a later page;
                        // a failure on page 1 leaves the index at 1.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 其它频道列表，包括分类
     */
    private void getOtherChannelList() {
        // Used for every channel name other than the two fixed labels; it also sends channelID as
        // ClassID so the server returns that category's items.
        OkGo.<String>post("https://api.shop-service.example/ZheKouService.asmx/FenLeiZheKouList")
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
                            DiscountList newDiscountList = JSON.parseObject(response.body(), DiscountList.class);
                            if ("0000".equals(newDiscountList.getCode())) {
                                // Page 1 replaces the rows and a later page appends; fewer than 10
                                // items ends paging, while a full 10 keeps load-more on.
                                if (currentPage == 1) {
                                    if (newDiscountList.getData().size() > 0) {
                                        if (newDiscountList.getData().size() < 10) {   //判断是否已加载完成
                                            mList.clear();
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.setNewData(mList);  //刷新分类列表
                                            mAdapter.loadMoreEnd();     //全部加载结束
                                        } else {
                                            mList.clear();
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.setNewData(mList);  //刷新分类
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);  //刷新分类
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (newDiscountList.getData().size() > 0) {
                                        if (newDiscountList.getData().size() < 10) {   //判断是否已加载完成
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();     //全部加载结束
                                        } else {
                                            mList.addAll(newDiscountList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd();     //全部加载结束
                                    }
                                }
                            } else {
                                // A non-matching code empties a first page and shows the empty
                                // view, but for later pages it only steps the page index back.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);  //刷新分类
                                    mAdapter.setEmptyView(getEmptyView());
                                }
                                if (currentPage > 1) {
                                    currentPage = currentPage - 1;
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are handled like network errors: toast and step the
                            // page index back when past page 1.
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Stops the spinner and footer and, past page 1, steps the index back so
                        // the same page is asked for again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 获取空布局
     */
    private View getEmptyView() {
        // A new empty view is inflated on each call, using the RecyclerView's parent only for
        // layout parameters, and is handed to setEmptyView by the list callbacks.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
