/*
 * Shows a header banner of countries above a paged list of discount items for the country picked.
 * onCreate binds the views and sets the toolbar, then intData installs the adapter and the banner
 * header before fetching the country list. When that list loads, its pictures fill the banner and
 * page 1 of the first country's discounts is requested. Tapping a banner page loads that country
 * from page 1. Refresh and load-more reuse mCountryID, which getCountryDiscountList records on
 * every call. CurrentPage is shared by all these paths: load-more raises it before the request,
 * and failures on later pages lower it back.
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
import com.beltalia.mall.cn.adapter.home.NationalBannerAdapter;
import com.beltalia.mall.cn.adapter.home.NationalProductAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.DiscountList;
import com.beltalia.mall.cn.bean.home.NationalListResp;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.widget.banner.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class NationalPavilionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.swipeRefreshLayout)        //下拉刷新
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    private NationalProductAdapter mAdapter;
    private List<DiscountList.DataBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as PageIndex; every failure path below puts it back to the page
     * that last succeeded.
     */
    private int CurrentPage = 1;
    /**
     * Assigned by getHeaderView during initAdapter, which runs before the country request, so the
     * success callback can fill it.
     */
    private BannerLayout mBannerLayout;
    // 当前选中的国家，刷新和加载更多都翻它的页
    private String mCountryID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_national_pavilion);
        ButterKnife.bind(this);

        //toolbar
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar above; before that call there is no support action
        // bar and this returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //显示返回键
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        title.setText("国家馆");

        // Must follow ButterKnife.bind, because intData uses the bound refresh layout and recycler
        // view.
        intData();
    }

    private void intData(){
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //初始化适配器
        initAdapter();

        //接口请求
        getAllCountryList();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Page 1 makes the response handler replace mList rather than append to it.
        CurrentPage = 1;
        getCountryDiscountList(mCountryID);
    }

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // For example, after a full first page of 10 rows this becomes 2; if that request fails,
        // onError sets it back to 1.
        CurrentPage ++;
        getCountryDiscountList(mCountryID);
    }

    //初始化适配器
    private void initAdapter(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NationalProductAdapter(mList);
        // Load-more stays off until a first page arrives with 10 rows, which turns it on in the
        // response handler.
        mAdapter.setEnableLoadMore(false);   //加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);   //开启动画效果

        // Built before setAdapter so the banner is in place when the list first lays out.
        View headerView = getHeaderView();    //头布局
        mAdapter.addHeaderView(headerView);  //添加头部

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes mList, and the item's ID goes to HomeDetailActivity
                // as a string under "article_id".
                bundle.putString("article_id", String.valueOf(mList.get(position).getID()));
                gotoActivity(HomeDetailActivity.class, bundle, false);
            }
        });
    }

    private View getHeaderView(){
        // Passing the parent with attachToRoot false gives the header layout params without adding
        // it to the parent.
        View view = getLayoutInflater().inflate(R.layout.layout_national_header, (ViewGroup) mRecyclerView.getParent(), false);
        mBannerLayout = (BannerLayout) view.findViewById(R.id.banner);
        return view;
    }

    //获取全部国家地区列表
    private void getAllCountryList() {
        OkGo.<String>get("https://api.mall.example/CountryService.asmx/GetAllCountryList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取国家馆列表 = " + response.body());
                        try {
                            NationalListResp mNationalListResp = JSON.parseObject(response.body(), NationalListResp.class);
                            // Only the code "0000" is acted on; any other code leaves the banner
                            // empty and shows no toast.
                            if (mNationalListResp.getCode().equals("0000")){
                                List<String> list = new ArrayList<>();
                                // Pictures are added in data order, so banner position n maps back
                                // to getData().get(n) in the click handler.
                                for (int i = 0; i<mNationalListResp.getData().size(); i++){
                                    list.add(mNationalListResp.getData().get(i).getPics());
                                }
                                //设置banner样式
                                NationalBannerAdapter bannerAdapter = new NationalBannerAdapter(NationalPavilionActivity.this, list);
                                bannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // A new country starts over at page 1, so its rows replace
                                        // the previous country's rows.
                                        CurrentPage = 1;
                                        getCountryDiscountList(mNationalListResp.getData().get(position).getID()+"");
                                    }
                                });
                                // An empty country list still installs an empty banner adapter,
                                // and then no discount request is made.
                                mBannerLayout.setAdapter(bannerAdapter);

                                mBannerLayout.setAutoPlaying(false);

                                //接口请求
                                if (list.size()>0)
                                    getCountryDiscountList(mNationalListResp.getData().get(0).getID()+"");
                            }
                        }catch (Exception e){
                            // Parse errors and null fields land here, for example a missing code
                            // or data field.
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    //获取国家馆折扣列表
    private void getCountryDiscountList(String CountryID) {
        // Recording the ID here makes later refreshes and load-mores follow whichever country was
        // requested last, including one picked from the banner.
        mCountryID = CountryID;
        // Sends CountryID, the current page and a fixed page size of 10, tagged with this
        // activity.
        OkGo.<String>post("https://api.mall.example/CountryService.asmx/GetCountryZheKouList")
                .tag(this)
                .params("CountryID", CountryID)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("国家馆折扣列表 = " + response.body());
                        // Both spinners are stopped before parsing, so they also stop when parsing
                        // throws.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            DiscountList mGuoji = JSON.parseObject(response.body(), DiscountList.class);
                            if (mGuoji.getCode().equals("0000")) {
                                // Page 1 replaces the list and later pages append to it; in both
                                // cases the row count decides whether more can load.
                                if (CurrentPage == 1) {
                                    if (mGuoji.getData().size() > 0) {
                                        // Fewer than 10 rows marks the last page: 7 rows ends
                                        // load-more. Exactly 10 turns it on, so if nothing
                                        // follows, the next page returns 0 rows and reaches
                                        // loadMoreEnd below.
                                        if (mGuoji.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(mGuoji.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();
                                            mList.addAll(mGuoji.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty first page clears rows left from an earlier
                                        // country.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                    }
                                } else {
                                    if (mGuoji.getData().size() > 0) {
                                        if (mGuoji.getData().size() < 10) {
                                            mList.addAll(mGuoji.getData());
                                            // mList is the list given to the adapter, so appending
                                            // to it and notifying is enough to show the new rows.
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(mGuoji.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // A failure code clears the list only on page 1; rows from earlier
                                // pages stay and the page is asked again.
                                if (CurrentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                } else {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        }catch (Exception e){
                            // On page 1 the count stays at 1 and the rows already shown are left
                            // as they are.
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
                        // Same rollback as the parse-failure path. For example, a failed page 3
                        // returns the count to 2, so the next load-more asks for page 3 again.
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

}
