/*
 * Shows the paged comment list for one article and channel and lets the user post a new comment.
 * The article and channel ids come from the launching Intent's extras, and every request also
 * sends the user token. Pull-to-refresh resets CurrentPage to 1 and load-more increments it.
 * getCommentList then either replaces or appends to mList depending on that page number, and rolls
 * the page back on failure. A successful post clears the input and reloads from page 1 so the new
 * comment appears.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.CommentListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.CommentListResp;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.menu_text)
    TextView mMenuText;
    @BindView(R.id.commentType)
    TextView mCommentType;
    @BindView(R.id.commentNum)
    TextView mCommentNum;
    @BindView(R.id.headerImg)
    ImageView mHeaderImg;
    @BindView(R.id.commentEdit)
    EditText mCommentEdit;

    private CommentListAdapter mAdapter;

    /**
     * Shared with the adapter: it is passed to the adapter's constructor and to setNewData, so
     * appending here and notifying updates what is shown.
     */
    private List<CommentListResp.DataBean> mList = new ArrayList<>();
    /**
     * 1-based page index. onRefresh and onLoadMoreRequested change it before calling
     * getCommentList, which reads it both when building the request and when handling the reply.
     */
    private int CurrentPage = 1;
    private String article_id,channelID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("评论");
        // The menu text acts as the submit button; its click goes to onViewClicked.
        mMenuText.setVisibility(View.VISIBLE);
        mMenuText.setText("提交");
        mCommentType.setText("折扣评论");
        intData();
    }

    private void intData() {
        // Assumes the Intent carries extras; both ids are sent with every list and post request.
        article_id = getIntent().getExtras().getString("article_id");
        channelID = getIntent().getExtras().getString("channelID");
        String headerImgUrl = SharePrefUtil.getString(this, "headerImg", "");
        // With no saved header image URL an empty address is passed, so only the placeholder
        // drawable shows.
        if (TextUtils.isEmpty(headerImgUrl)) {
            ImageLoadUtils.loadImage(this, mHeaderImg, R.drawable.icon_epmty404, "", 1);
        } else {
            ImageLoadUtils.loadImage(this, mHeaderImg, R.drawable.icon_epmty404, headerImgUrl, 1);
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before the first fetch, since the response handler calls into it.
        initAdapter();
        getCommentList();
    }

    @OnClick(R.id.menu_text)
    public void onViewClicked() {
        // Whitespace-only input counts as empty and only shows a prompt toast.
        if (!TextUtils.isEmpty(mCommentEdit.getText().toString().trim())){
            addComment();
        }else {
            ToastUtil.showToast("请输入评论内容");
        }
    }

    @Override
    public void onRefresh() {
        CurrentPage =1;
        getCommentList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; if the request fails the handler decrements it again, so
        // the next load-more asks for the same page.
        CurrentPage += 1;
        getCommentList();
    }

    private void initAdapter() {
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentListAdapter(mList);
        // Load-more stays off until a first page comes back full, so a short first list never
        // triggers paging.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        //item 点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    //获取评论列表
    private void getCommentList() {
        OkGo.<String>post("https://api.mall.example/PingLunService.asmx/ArticlePingLunList")
                .tag(this)
                .params("ArticleID", article_id)
                .params("UserID", TokenUtils.getToken(this))
                .params("ChannelID", channelID)
                .params("PageIndex", CurrentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取评论列表 = " + response.body());
                        // The refresh spinner and load-more indicator are reset before parsing so
                        // they stop for every outcome, including a parse failure.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                        try {
                            CommentListResp resp = JSON.parseObject(response.body(),CommentListResp.class);
                            if (resp.getCode().equals("0000")) {
                                // Page 1 replaces the list and later pages append. With a page
                                // size of 10 and 23 comments, page 1 returns 10 and enables
                                // load-more, and page 2 returns 10 more. Page 3 returns 3, which
                                // is fewer than 10, so load-more ends.
                                if (CurrentPage == 1) {
                                    if (resp.getData().size()>0) {
                                        if (resp.getData().size()<10){
                                            mList.clear();
                                            mList.addAll(resp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.clear();
                                            mList.addAll(resp.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty first page clears any comments shown before the
                                        // refresh.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                    }
                                } else {
                                    if (resp.getData().size()>0) {
                                        if (resp.getData().size()<10){
                                            mList.addAll(resp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        }else {
                                            mList.addAll(resp.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        // An empty later page, as when the total is an exact
                                        // multiple of 10, ends paging without changing the list.
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // For a non-success code, page 1 clears the shown list while a
                                // later page keeps it and steps CurrentPage back.
                                if (CurrentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                }
                                if (CurrentPage > 1) {
                                    CurrentPage = CurrentPage - 1;
                                }
                            }
                        }catch (Exception e){
                            // A parse failure is reported as a network problem and the page number
                            // is rolled back as for a network error.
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
                        // Page 1 is never decremented, so CurrentPage stays at least 1.
                        if (CurrentPage > 1) {
                            CurrentPage = CurrentPage - 1;
                        }
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    //发表评论
    private void addComment() {
        OkGo.<String>post("https://api.mall.example/PingLunService.asmx/AddPingLun")
                .tag(this)
                .params("ArticleID", article_id)
                .params("UserID", TokenUtils.getToken(this))
                .params("ChannelID", channelID)
                .params("Contents", mCommentEdit.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("发表评论 = " + response.body());
                        try {
                            JSONObject jsonRoot = new JSONObject(response.body());
                            // The server's msg field is shown as a toast whether or not the post
                            // succeeded.
                            if ("0000".equals(jsonRoot.optString("code"))){
                                ToastUtil.showToast(jsonRoot.optString("msg"));
                                mCommentEdit.setText("");
                                // Resetting to page 1 makes the reload replace the list instead of
                                // appending to it.
                                CurrentPage = 1;
                                getCommentList();
                            }else {
                                ToastUtil.showToast(jsonRoot.optString("msg"));
                            }
                        }catch (Exception e) {

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }
}
