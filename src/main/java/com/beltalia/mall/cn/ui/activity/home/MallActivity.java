/*
 * Shows a paged grid of malls with pull-to-refresh and scroll-to-load-more, and opens
 * HaiTaoWebDetailActivity for a tapped item. CurrentPage is shared state: refresh resets it to 1,
 * and load-more raises it before the request. The response handler reads it to choose between
 * replacing and appending, and steps it back when a later page fails. Each request asks for 10
 * items. A shorter page ends paging, while a full page keeps load-more on.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.beltalia.mall.cn.adapter.home.MallListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.MallListResp;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MallListAdapter mAdapter;
    /**
     * The list handed to the adapter on every setNewData call. Item clicks index into it by
     * position, so it has to stay in step with what the adapter shows.
     */
    private List<MallListResp.DataBean> mList = new ArrayList<>();

    /**
     * Holds the page just requested, not the last page received. It starts at 1 and is never
     * stepped back below 1.
     */
    private int CurrentPage = 1;    //当前页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this,R.drawable.back));
        title.setText("商城");

        intData();
    }

    private void intData(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        getAllMallList();
    }

    @Override
    public void onRefresh() {
        // A load-more still pending would come back as page 1, so it is dropped.
        OkGo.getInstance().cancelTag(this);
        CurrentPage = 1;
        getAllMallList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so getAllMallList sends the next page, and stepped back by the
        // handlers if that request fails. Example: after a full page 1, this call sends PageIndex
        // 2.
        CurrentPage = CurrentPage + 1;
        getAllMallList();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new MallListAdapter(mList);
        // Load-more stays off until page 1 comes back with a full 10 items, so a short first page
        // never triggers a second request.
        mAdapter.setEnableLoadMore(false);
        // While load-more is enabled, the adapter calls onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("mallId",mList.get(position).getID()+"");
                gotoActivity(HaiTaoWebDetailActivity.class, bundle, false);
            }
        });
    }

    private void getAllMallList() {
        // Tagging the request with the activity lets onRefresh cancel it through cancelTag.
        OkGo.<String>post("https://api.mall.example/MallService.asmx/GetAllMallList")
                .tag(this)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("商城 - 海外在线网站 = " + response.body());
                        // Both indicators are stopped before parsing, so they stop even when the
                        // body cannot be parsed.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try{
                            MallListResp resp = JSON.parseObject(response.body(), MallListResp.class);
                            // Any exception here, such as a null parsed object, code or data list,
                            // jumps to the catch, which steps the page back and shows the same
                            // network toast.
                            if (resp.getCode().equals("0000")) {
                                if (CurrentPage == 1) {
                                    if (resp.getData().size() > 0) {
                                        // Fewer than 10 items means this is the last page.
                                        // Example: 7 items on page 1 are shown and paging ends.
                                        // Exactly 10 keeps load-more on, so when the total is a
                                        // multiple of 10, one more request returns an empty page
                                        // and paging ends in the else branch further down.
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
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (resp.getData().size() > 0) {
                                        if (resp.getData().size() < 10) {
                                            // Later pages are appended. Example: 10 items followed
                                            // by 4 leave 14 shown and end paging.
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
                                // A failure code clears the list only on page 1. On later pages
                                // the items already shown stay, and the page is asked again.
                                if (CurrentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                } else {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        }catch (Exception e){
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
                        // A failed later page steps CurrentPage back, so the next load-more asks
                        // for the same page again. After a failed page 1, the list stays as it
                        // was.
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    private View getEmptyView() {
        // The RecyclerView's parent is passed only for layout parameters. With attachToRoot set to
        // false, the view is left for the adapter to place.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
