/*
 * Lets the user pick a brand and enter a batch number in a header above a list, then queries the
 * server and shows the match in a popup. The list under the header holds the user's past queries,
 * loaded in one request and reloaded by swipe-to-refresh. The chosen brand comes back from the
 * brand picker as an EventBus event and is kept in brandId. The header views are created in
 * getHeaderView during initAdapter, so they exist only after onCreateView has run. History is
 * fetched lazily, and only when a userId is stored.
 */
package com.beltalia.mall.cn.ui.fragment.checkBatch;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.beltalia.mall.cn.adapter.checkBatch.CheckHistoryAdapter;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.bean.EventBusBean.ChooseBrandBean;
import com.beltalia.mall.cn.bean.checkBatch.SearchHistoryList;
import com.beltalia.mall.cn.bean.checkBatch.SeatchDetail;
import com.beltalia.mall.cn.ui.activity.checkBatch.ChooseBrandActivity;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;
import com.beltalia.mall.cn.widget.pop.PopMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fr_CheckBatch extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * These three views live in the adapter header, not the fragment layout, so ButterKnife does
     * not bind them; getHeaderView assigns them.
     */
    TextView mBrand;
    EditText mBatchNumber;
    TextView mQueryDescription;
    private CheckHistoryAdapter mAdapter;
    /**
     * Stays empty until a ChooseBrandBean with isChoose 1 arrives, and the search button refuses
     * to query while it is empty.
     */
    private String brandId = "";
    /**
     * The same instance is given to the adapter and passed back through setNewData, so clearing or
     * filling it changes what the adapter holds.
     */
    private List<SearchHistoryList.DataBean> mList = new ArrayList<>();


    public static Fr_CheckBatch newInstance() {
        Bundle bundle = new Bundle();
        Fr_CheckBatch fragment = new Fr_CheckBatch();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_batch, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so brand choices are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        // Must follow ButterKnife.bind, because it uses mSwipeRefreshLayout and mRecyclerView.
        intData();
        return view;
    }

    private void intData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    /**
     * Delivered on the main thread because it writes to mBrand. Events with any other isChoose
     * value leave the current brand and label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChooseBrandBean event) {
        if (event.getIsChoose() == 1) {
            mBrand.setText(event.getBrandName());
            brandId = event.getBrandId();
        }
    }

    @Override
    public void onRefresh() {
        // The list is emptied first, and the history reply then refills it.
        mList.clear();
        getSearchHistoryList();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Without a stored userId no history is requested, so only the header shows.
        String userId = SharePrefUtil.getString(getActivity(), "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            getSearchHistoryList();
        }
    }

    /**
     * 获取搜索详情
     */
    private void getSearchDetail() {
        // Sends the token as UserID, the selected brandId and the trimmed batch number, and tags
        // the request with this fragment.
        OkGo.<String>post("https://api.mall-service.example/PiHaoService.asmx/PiHaoQuery")
                .tag(this)
                .params("UserID", TokenUtils.getToken(getActivity()))
                .params("PinPaiID", brandId)
                .params("PiHao", mBatchNumber.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取查询详情 = " + response.body());
                        SeatchDetail resp = JSON.parseObject(
                                response.body(),
                                SeatchDetail.class);
                        // A popup with brand name, batch number, production date and expiry date
                        // opens only when the code is "0000"; any other code shows nothing.
                        if (resp.getCode().equals("0000")) {
                            PopMenu popMenu = new PopMenu(
                                    getActivity(),
                                    resp.getData().getPinPaiName(),
                                    resp.getData().getPiHao(),
                                    resp.getData().getProDate(),
                                    resp.getData().getExpDate());
                            popMenu.show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any transport failure shows the same network toast.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 获取搜索记录
     */
    private void getSearchHistoryList() {
        // Unlike the batch query, which sends the token, this request sends the stored userId as
        // UserID.
        OkGo.<String>post("https://api.mall-service.example/PiHaoService.asmx/QueryHistory")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取查询历史 = " + response.body());
                        // The refresh spinner and load-more state are reset before parsing, so
                        // they end even when parsing throws.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        // Any exception while parsing or reading the data is caught and leaves the
                        // list as it was.
                        try {
                            SearchHistoryList resp = JSON.parseObject(
                                    response.body(),
                                    SearchHistoryList.class);
                            if ("0000".equals(resp.getCode())) {
                                // A non-empty reply replaces the whole list. loadMoreEnd marks the
                                // end because history arrives in a single request.
                                if (resp.getData().size() > 0) {
                                    mList.clear();
                                    mList.addAll(resp.getData());
                                    mAdapter.setNewData(mList);
                                    mAdapter.loadMoreEnd();
                                } else {
                                    // An empty reply and a code other than "0000" both clear the
                                    // list, leaving just the header.
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                }
                            } else {
                                mList.clear();
                                mAdapter.setNewData(mList);
                            }
                        } catch (Exception e) {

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

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CheckHistoryAdapter(mList);
        // Load-more stays off because the history is not paged.
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Adding the header here creates mBrand, mBatchNumber and mQueryDescription, so nothing
        // may touch them before initAdapter.
        mAdapter.addHeaderView(getHeaderView());
        mRecyclerView.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // Inflated against the RecyclerView's parent for layout params but not attached (false),
        // since the adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.laytout_check_batch, (ViewGroup) mRecyclerView.getParent(), false);
        mBrand = (TextView) headerView.findViewById(R.id.brand);
        mBatchNumber = (EditText) headerView.findViewById(R.id.batchNumber);
        mQueryDescription = (TextView) headerView.findViewById(R.id.queryDescription);
        LinearLayout brandLayout = (LinearLayout) headerView.findViewById(R.id.brandLayout);
        TextView searchLayout = (TextView) headerView.findViewById(R.id.searchLayout);
        // Sets the underline flag on the description text's paint so it reads as a link.
        mQueryDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        brandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked brand comes back through EventBus to onMessageEvent, not as an
                // activity result.
                gotoActivity(ChooseBrandActivity.class);
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, brand first and then batch number. Each failure shows a
                // toast and returns before any request.
                if (TextUtils.isEmpty(brandId)) {
                    ToastUtil.showToast("请选择品牌");
                    return;
                }
                if (TextUtils.isEmpty(mBatchNumber.getText().toString().trim())) {
                    ToastUtil.showToast("请输入批号");
                    return;
                }
                getSearchDetail();
            }
        });
        mQueryDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the query description page in the shared web view screen, passing its
                // address and title in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.mall-service.example/page.aspx?id=345");
                bundle.putString("title", "查询说明");
                gotoActivity(CommonWebViewActivity.class, bundle);
            }
        });
        return headerView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here match the bind and register done in onCreateView.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
