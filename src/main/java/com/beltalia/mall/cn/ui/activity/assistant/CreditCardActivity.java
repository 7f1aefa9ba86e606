/*
 * Shows credit cards by bank: a horizontal row of banks in a header above a vertical list of that
 * bank's cards, fetched in pages of ten. initData builds the main adapter first, which inflates
 * the header and sets mHeadRecyclerView, then builds the header adapter, then requests the banks.
 * The first bank received becomes bankID and page 1 of its cards is fetched. Tapping another bank
 * resets CurrentPage and refetches. Refresh and load-more reuse bankID and CurrentPage, and each
 * failed later page moves CurrentPage back by one. Tapping a card's child view opens
 * CommonWebViewActivity with the card's link under "url".
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.beltalia.mall.cn.adapter.assistant.BankCardAdapter;
import com.beltalia.mall.cn.adapter.assistant.CardAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.assistant.BankCardListResp;
import com.beltalia.mall.cn.bean.assistant.CreditCardResp;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 助手 > 信用卡
 */

public class CreditCardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Not bound by ButterKnife. getHeaderView assigns it while initAdapter runs, so it is null
     * before that.
     */
    RecyclerView mHeadRecyclerView;

    private BankCardAdapter mAdapter;
    private CardAdapter mHeaderAdapter;
    /**
     * Banks shown in the header row. getCreditCard refills this same instance.
     */
    private List<CreditCardResp.DataBean> mBankList = new ArrayList<>();
    /**
     * Page number, starting at 1, sent as PageIndex. It is raised before a load-more request and
     * lowered again if that page fails.
     */
    private int CurrentPage = 1;
    /**
     * Cards shown in the main list. Page 1 replaces its contents; later pages append to it.
     */
    private List<BankCardListResp.DataBean> mList = new ArrayList<>();
    /**
     * Bank whose cards are shown. onRefresh and onLoadMoreRequested read it, so every page request
     * stays on the same bank.
     */
    private String bankID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("信用卡");
        initData();
    }

    private void initData() {
        initAdapter();
        // Must follow initAdapter: this dereferences mHeadRecyclerView, which getHeaderView sets
        // inside initAdapter, so swapping the two calls throws a NullPointerException.
        initHeaderAdapter();
        getCreditCard();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace mList rather than append to it.
        CurrentPage = 1;
        getCreditCardDetail(bankID);
    }


    @Override
    public void onLoadMoreRequested() {
        // The page number moves up before the request. For example, going from page 2 to page 3
        // sends PageIndex 3, and if that request fails the handlers put CurrentPage back to 2.
        CurrentPage++;
        getCreditCardDetail(bankID);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new BankCardAdapter(mList);
        // Kept off until a full page of ten cards arrives. The listener is registered on
        // mRecyclerView so the adapter can call onLoadMoreRequested.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Adding the header runs getHeaderView, which assigns mHeadRecyclerView as a side effect.
        mAdapter.addHeaderView(getHeaderView());
        mRecyclerView.setAdapter(mAdapter);

        // Reacts to clicks on a row's child views, not to a tap on the whole row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mList.get(position).getLinkHttp());
                gotoActivity(CommonWebViewActivity.class, bundle, false);
            }
        });
    }

    //头部视图
    private View getHeaderView() {
        // Inflated against the list's parent for layout params and not attached, because the
        // adapter holds it as a header.
        View header = getLayoutInflater().inflate(R.layout.header_credit_card, (ViewGroup) mRecyclerView.getParent(), false);
        mHeadRecyclerView = (RecyclerView) header.findViewById(R.id.recyclerView);
        return header;
    }

    private void initHeaderAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mHeadRecyclerView.setLayoutManager(linearLayoutManager);
        mHeaderAdapter = new CardAdapter(mBankList);
        mHeaderAdapter.setEnableLoadMore(false);
        mHeadRecyclerView.setAdapter(mHeaderAdapter);

        mHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the bank keeps later refreshes and page loads on it. Resetting
                // CurrentPage makes the reply replace the old bank's cards.
                bankID = mBankList.get(position).getID();
                CurrentPage = 1;
                getCreditCardDetail(mBankList.get(position).getID());
            }
        });
    }

    private void getCreditCard() {
        //获取信用卡列表
        OkGo.<String>post("https://service.mall.example/XinYongKaService.asmx/GetBankList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("助手 信用卡列表 = " + response.body());
                        try {
                            CreditCardResp resp = JSON.parseObject(response.body(), CreditCardResp.class);
                            // Only code "0000" with at least one bank fills the header. Any other
                            // reply, or a parse failure, leaves the screen empty with no message.
                            if ("0000".equals(resp.getCode()) && resp.getData().size() > 0) {
                                mBankList.clear();
                                mBankList.addAll(resp.getData());
                                mHeaderAdapter.setNewData(mBankList);
                                // The first bank is the default selection, so the card list is
                                // filled without a tap.
                                bankID = mBankList.get(0).getID();
                                getCreditCardDetail(mBankList.get(0).getID());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }

    private void getCreditCardDetail(String BankID) {
        //获取该行信用卡列表
        OkGo.<String>post("https://service.mall.example/XinYongKaService.asmx/GetCardList")
                .tag(this)
                .params("BankID", BankID)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("助手 该行信用卡列表 = " + response.body());
                        // Called before any branch, so the load-more footer leaves its loading
                        // state whatever the reply holds.
                        mAdapter.loadMoreComplete();
                        try {
                            BankCardListResp resp = JSON.parseObject(response.body(), BankCardListResp.class);
                            if ("0000".equals(resp.getCode())) {
                                // Page 1 replaces the list. Fewer than ten cards means it is the
                                // last page; exactly ten turns load-more on. For example, 23 cards
                                // arrive as 10, then 10, then 3, and the third page ends loading.
                                if (CurrentPage == 1) {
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
                                        // An empty first page clears the list and leaves the
                                        // load-more setting as it was.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                    }
                                } else {
                                    // Later pages append with notifyDataSetChanged, because mList
                                    // is already the adapter's list.
                                    if (resp.getData().size() > 0) {
                                        if (resp.getData().size() < 10) {
                                            mList.addAll(resp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd(false);
                                        } else {
                                            mList.addAll(resp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty later page ends loading but keeps CurrentPage,
                                        // so the page number stays one past the last filled page.
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A code other than "0000" empties the list on page 1. On a later
                                // page it only moves CurrentPage back.
                                if (CurrentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                } else {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure on a later page moves CurrentPage back without any
                            // message. On page 1 nothing changes.
                            if (CurrentPage > 1) {
                                CurrentPage = CurrentPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mAdapter.loadMoreComplete();
                        // A failed later page is asked for again, not skipped.
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }
}
