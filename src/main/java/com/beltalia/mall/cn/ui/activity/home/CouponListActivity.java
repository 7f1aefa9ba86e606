/*
 * Lists coupons in pages of ten and shows a coupon's code in a dialog. onCreate builds the list
 * and fetches page 1; each load-more request bumps CurrentPage and calls getCouponList again,
 * which appends to mList. A tap on a row's child view calls getCouponDetail with that row's ID,
 * and a "0000" reply opens an AlertDialog with the title and 券码. mList, the adapter and
 * CurrentPage are the shared state, and page numbers count from 1.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.CouponListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.assistant.CouponDetailResp;
import com.beltalia.mall.cn.bean.home.CouponListResp;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券: the coupons, 10 a page; the exchange button shows the coupon's code.
 */
public class CouponListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private CouponListAdapter mAdapter;
    private List<CouponListResp.DataBean> mList = new ArrayList<>();
    /**
     * The page to request next; it starts at 1 and only goes up, since nothing resets it.
     */
    private int CurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        ((TextView) findViewById(R.id.title)).setText("优惠券");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponListAdapter(mList);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, as long as
        // loadMoreEnd has not been called.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Fires for a child view the adapter registers for clicks, not for a tap on the whole row;
        // position indexes mList.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> getCouponDetail(mList.get(position).getID()));
        getCouponList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incrementing before the request means page 2 is asked for after page 1, and so on.
        CurrentPage++;
        getCouponList();
    }

    private void getCouponList() {
        OkGo.<String>post(HttpConstant.couponList)
                .tag(this)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Called first, so the load-more footer stops spinning whatever code the
                        // reply carries.
                        mAdapter.loadMoreComplete();
                        CouponListResp resp = JSON.parseObject(response.body(), CouponListResp.class);
                        if ("0000".equals(resp.getCode())) {
                            // Pages are appended, never replaced; for example, after pages 1 and 2
                            // of ten each the list holds 20 rows, and position 15 is the sixth row
                            // of page 2.
                            mList.addAll(resp.getData());
                            mAdapter.notifyDataSetChanged();
                            // A short page is the last one.
                            if (resp.getData().size() < 10) {
                                // Example: a page of 7 is below 10, so loading stops; a page of
                                // exactly 10 lets one more request run, which may come back empty
                                // and stop loading then.
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Resetting the footer lets the user trigger another load-more.
                        mAdapter.loadMoreComplete();
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }

    private void getCouponDetail(String id) {
        // Each tap sends a fresh request; nothing is cached between taps.
        OkGo.<String>post(HttpConstant.couponDetail)
                .tag(this)
                .params("ID", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CouponDetailResp resp = JSON.parseObject(response.body(), CouponDetailResp.class);
                        if ("0000".equals(resp.getCode())) {
                            // A null click listener on the button just dismisses the dialog.
                            new AlertDialog.Builder(CouponListActivity.this)
                                    .setTitle(resp.getData().getTitle())
                                    .setMessage("券码：" + resp.getData().getQuanMa())
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }
}
