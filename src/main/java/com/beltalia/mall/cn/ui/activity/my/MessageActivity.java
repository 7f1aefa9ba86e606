/*
 * Lists the user's messages in pages of ten, with pull-to-refresh and load-more, and opens
 * MessagDetailActivity for a tapped entry. currentPage is the shared state: onRefresh resets it to
 * 1, onLoadMoreRequested increments it, and getMessageList sends it as PageIndex. The response
 * handler uses currentPage to decide whether to replace mList or append to it. A page shorter than
 * ten rows ends load-more, and a full page keeps load-more enabled.
 */
package com.beltalia.mall.cn.ui.activity.my;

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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.my.MessageListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.MessageItem;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.util.SharePrefUtil;

import java.util.ArrayList;

/***
 * 消息
 */

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ultimate_recycler_view)
    RecyclerView mRecyclerView;
    MessageListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; setNewData passes the same list back, so both names refer
     * to the same rows.
     */
    ArrayList<MessageItem.DataBean> mList = new ArrayList<>();
    /**
     * One-based page index. It is stepped back by one when a later page fails, so the next
     * load-more asks for the same page again.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        title.setText("消息");
        initData();
    }


    /**
     * The refresh listener and adapter are set up before the first request, so the response
     * handler always finds mAdapter non-null.
     */
    private void initData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        getMessageList();
    }


    private void getMessageList() {

        OkGo.<String>get("https://api.mall.example/CenterService.asmx/MessageList")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this,"userId",""))
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("消息列表 = " + response.body());

                        // The spinner and load-more footer are reset before parsing, so they stop
                        // even if parsing throws.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {

                            MessageItem items = JSON.parseObject(response.body(), MessageItem.class);
                            if (items.getCode().equals("0000")) {
                                if (currentPage == 1) {      //刷新

                                    if (items.getData().size() > 0) {
                                        // A short first page, for example 7 rows, is the whole
                                        // list, so load-more ends. Exactly 10 rows enables
                                        // load-more because a second page may exist.
                                        if (items.getData().size() < 10) {
                                            mList.clear();

                                            mList.addAll(items.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();

                                            mList.addAll(items.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty first page clears any old rows and shows the
                                        // empty layout.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {                                  //加载更多
                                    if (items.getData().size() > 0) {
                                        LogUtils.d("size=" + items.getData().size());
                                        // For example, with pages of 10, 10 and 3 rows, page 3
                                        // appends 3 rows for 23 in total and ends load-more.
                                        if (items.getData().size() < 10) {
                                            mList.addAll(items.getData());
                                            mAdapter.notifyDataSetChanged();

                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(items.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);

                                        }

                                    } else {
                                        // An empty later page means the previous page was the last
                                        // one.
                                        mAdapter.loadMoreEnd();
                                    }
                                }


                            } else if (currentPage > 1) {
                                // a later page refused: the rows shown stay
                                mAdapter.loadMoreEnd(true);
                            } else {
                                // A refused first page shows the empty layout instead of leaving
                                // old rows on screen.
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.setEmptyView(getEmptyView());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure on a later page steps currentPage back so the next
                            // request retries that page; on page 1 it stays at 1.
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("消息列表 error= " + response.body());
                        mSwipeRefreshLayout.setRefreshing(false);
                        // On a failed later page, the footer is reset and the index is stepped
                        // back, for example from 3 to 2, so the next load-more asks for page 3
                        // again.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageListAdapter(mList);
        // Load-more stays off until a full first page arrives.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // position indexes mList directly, which matches the adapter because both share
                // the list. The type and title are passed as strings under "id" and "name", the
                // keys MessagDetailActivity reads.
                bundle.putString("id", String.valueOf(mList.get(position).getMsgType()));
                bundle.putString("name", String.valueOf(mList.get(position).getMsgTypeTitle()));
                gotoActivity(MessagDetailActivity.class, bundle, false);
            }
        });

    }

    private View getEmptyView() {
        // Inflated against the RecyclerView's parent to get layout params, but not attached; the
        // adapter attaches it.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @OnClick(R.id.menu_text)
    public void onViewClicked() {
        gotoActivity(IntegralTaskActivity.class, true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the handler replace the list instead of appending.
        currentPage = 1;
        getMessageList();

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; the error paths undo this.
        currentPage = currentPage + 1;
        getMessageList();
    }
}
