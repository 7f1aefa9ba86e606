/*
 * Shows past group-buy entries as a list that pages in blocks of 10 from a single endpoint, with
 * no filter or selection. onCreate binds the views, sets the toolbar and calls intData, which
 * installs the adapter and requests page 1. Pull-to-refresh cancels this activity's tagged
 * requests and reloads page 1, and load-more raises CurrentPage before requesting. The response
 * handler replaces the list on page 1 and appends on later pages. Failures lower CurrentPage back
 * to the page that last succeeded.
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
import com.beltalia.mall.cn.adapter.home.PastPurchaseAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.GroupPastResp;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PastPurchaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.swipeRefreshLayout)        //下拉刷新
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    private PastPurchaseAdapter mAdapter;
    private List<GroupPastResp.DataBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as PageIndex, shared by refresh, load-more and the response
     * callbacks.
     */
    private int CurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_purchase);
        ButterKnife.bind(this);

        //toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //显示返回键
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        title.setText("往期团购");

        // Must run after ButterKnife.bind, since intData uses the bound refresh layout and
        // recycler view.
        intData();
    }

    private void intData(){
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //初始化适配器
        initAdapter();

        //接口请求
        groupBuyingInThePast();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Back to page 1 so the response replaces the list; a pending load-more is dropped.
        OkGo.getInstance().cancelTag(this);
        CurrentPage = 1;
        groupBuyingInThePast();
    }

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // For example, after a full page 1 this becomes 2; a failed reply sets it back to 1.
        CurrentPage ++;
        groupBuyingInThePast();
    }

    //初始化适配器
    private void initAdapter(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PastPurchaseAdapter(mList);
        // Load-more is off until a first page of exactly 10 rows turns it on.
        mAdapter.setEnableLoadMore(false);   //加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);   //开启动画效果

        mRecyclerView.setAdapter(mAdapter);
        // The click listener has an empty body, so tapping a row does nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    //获取往期团购
    private void groupBuyingInThePast() {
        // Posts the current page and a fixed page size of 10, tagged with this activity so that
        // onRefresh's cancelTag can drop the request.
        OkGo.<String>post("https://api.mall.example/TuanGouService.asmx/WangQiTuanGouList")
                .tag(this)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("往期团购列表 = " + response.body());
                        // Spinners stop before parsing, so they also stop when parsing throws.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            GroupPastResp mGroupPastResp = JSON.parseObject(response.body(), GroupPastResp.class);
                            if (mGroupPastResp.getCode().equals("0000")) {
                                // Page 1 replaces mList; later pages append to it.
                                if (CurrentPage == 1){
                                    if (mGroupPastResp.getData().size() > 0){
                                        // Fewer than 10 rows is taken as the last page. With
                                        // exactly 10 rows load-more stays on, and a following
                                        // empty page ends it at loadMoreEnd below.
                                        if (mGroupPastResp.getData().size()<10){
                                            mList.clear();
                                            mList.addAll(mGroupPastResp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.clear();
                                            mList.addAll(mGroupPastResp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    }else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                    }
                                }else {
                                    if (mGroupPastResp.getData().size() > 0){
                                        if (mGroupPastResp.getData().size()<10){
                                            mList.addAll(mGroupPastResp.getData());
                                            // Appending to mList, the list the adapter holds, and
                                            // notifying shows the new rows without replacing the
                                            // data.
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.addAll(mGroupPastResp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    }else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }else {
                                // A failure code clears the list only on page 1; later pages keep
                                // the rows already shown and ask the page again.
                                if (CurrentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                } else {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        }catch (Exception e){
                            // Parse failures, including a null code or data field, land here; on
                            // page 1 the rows shown are left unchanged.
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
                        // Rollback keeps the count at the last page that loaded, so the next
                        // load-more asks for the failed page again.
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    private View getEmptyView(){
        // Inflates the empty-state layout with the recycler's parent for layout params, without
        // attaching it.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }

}
