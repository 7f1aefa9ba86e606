/*
 * Shows the comments of the user whose id is stored under "userId" as a list that can be pulled to
 * refresh, scrolled for more, and swiped to delete. Pages of 10 are posted to the comment-list
 * service. onRefresh sets currentPage to 1 and onLoadMoreRequested raises it before each fetch.
 * The response callback then replaces or appends to mList, which the adapter shows, and a page
 * shorter than 10 rows ends load-more. Tapping a row opens a detail screen chosen by the row's
 * channel id, and the right swipe menu's delete item posts a delete and drops the row once the
 * server confirms.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.beltalia.mall.cn.adapter.my.MyCommentsAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.CommentList;
import com.beltalia.mall.cn.ui.activity.growgrass.PostDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.HomeDetailActivity;
import com.beltalia.mall.cn.ui.activity.home.StrategyDetailActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Rows shown by the adapter. It is given to the adapter at construction and again through
     * setNewData, and later pages and deletions change it in place before notifying the adapter.
     */
    private List<CommentList.DataBean> mList = new ArrayList<>();
    private MyCommentsAdapter mAdapter;
    /**
     * One-based page index sent as PageIndex. Refresh sets it to 1 and load-more raises it; it is
     * lowered again when a later page fails, so the next attempt asks for the same page.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comments);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));

        mTitle.setText("我的评论");

        // Wires refresh, builds the adapter and fetches page 1; ButterKnife must already have
        // bound the views above.
        intData();
    }

    private void intData() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initAdapter();

        getCommentList();
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // Tagged with this activity so its requests can be cancelled together by tag.
        OkGo.<String>post("https://api.store.example/PingLunService.asmx/MyPingLunList")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId",""))
                .params("PageIndex", currentPage)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取评论列表 = " + response.body());

                        // Both indicators are stopped before parsing, so they stop even if parsing
                        // throws; loadMoreEnd or setEnableLoadMore below then decides whether more
                        // can load.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreComplete();

                        try {
                            CommentList commentList = JSON.parseObject(response.body(), CommentList.class);
                            // Only the code "0000" is treated as success.
                            if (commentList.getCode().equals("0000")) {
                                // Page 1 replaces the whole list, whether it came from the first
                                // load or from a pull to refresh.
                                if (currentPage == 1) {
                                    if (commentList.getData().size() > 0) {
                                        // Fewer than 10 rows on page 1 means nothing more exists;
                                        // for 7 comments the list shows 7 and load-more is ended.
                                        if (commentList.getData().size() < 10) {
                                            mList.clear();
                                            mList.addAll(commentList.getData());
                                            mAdapter.setNewData(mList);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.clear();
                                            mList.addAll(commentList.getData());
                                            mAdapter.setNewData(mList);
                                            // A full first page turns load-more on, since
                                            // initAdapter leaves it off until page 1 shows there
                                            // may be more.
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        // An empty first page clears any old rows and shows the
                                        // empty layout.
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    // Later pages append. With 25 comments, page 2 returns 10 and
                                    // keeps load-more on, and page 3 returns 5 and ends it. With
                                    // exactly 20, page 3 returns 0 and the else branch ends it.
                                    if (commentList.getData().size() > 0) {
                                        if (commentList.getData().size() < 10) {
                                            mList.addAll(commentList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mList.addAll(commentList.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mAdapter.setEnableLoadMore(true);
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else if (currentPage > 1) {
                                // a later page refused: the rows shown stay
                                mAdapter.loadMoreEnd(true);
                            } else {
                                // A failure code on page 1 is shown the same way as having no
                                // comments.
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.setEmptyView(getEmptyView());
                            }
                        } catch (Exception e) {
                            // An unparseable body, or a missing code or data list, lands here. A
                            // later page's index steps back so the next load-more asks for it
                            // again, while page 1 stays at 1.
                            e.printStackTrace();
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On network failure the indicators stop, a later page's index steps back
                        // as in the parse-failure path, and the rows already shown are kept.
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
     * 评论列表删除
     * @param pingLunID
     */
    private void CommentsDelete(String pingLunID, final int position) {
        // position is the adapter position captured when the delete item was clicked; it is used
        // to remove the row from mList once the server confirms.
        OkGo.<String>post("https://api.store.example/PingLunService.asmx/DeletePingLun")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .params("PingLunID",pingLunID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除评论 = " + response.body());

                        try {
                            JSONObject object = new JSONObject(response.body());
                            // optString gives an empty string for a missing code, so a response
                            // without one takes the failure branch and shows its msg.
                            if (object.optString("code").equals("0000")){
                                ToastUtil.showToast(object.optString("msg"));

                                // The row is dropped locally instead of reloading, so currentPage
                                // and the load-more state stay as they were.
                                mList.remove(position);
                                mAdapter.notifyDataSetChanged();
                            }else {
                                ToastUtil.showToast(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged; the row stays and no message
                            // is shown.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On network failure the row stays in the list.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * Pull to refresh restarts from page 1, and the response callback then replaces mList instead
     * of appending.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;

        getCommentList();
    }

    /**
     * The adapter calls this when the list reaches its end while load-more is enabled; the index
     * is raised first so the request asks for the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;

        getCommentList();
    }

    /**
     * Load-more starts disabled so the footer cannot fire before page 1 arrives. The swipe menu
     * creator and click listener are fields, already set when the activity object was built, so
     * they exist by the time this runs.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCommentsAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The channel id picks the detail screen. Channels 5 and 4 send the article id as
                // article_id, and 13 sends it as FaTieID; a row with any other channel id does
                // nothing on tap.
                if (5 == mList.get(position).getChannelID()) {
                    Bundle bundle=new Bundle();
                    bundle.putString("article_id",String.valueOf(mList.get(position).getArticleID()));
                    gotoActivity(HomeDetailActivity.class, bundle,false);
                }else if (4 == mList.get(position).getChannelID()){
                    Bundle bundle = new Bundle();
                    bundle.putString("article_id",String.valueOf(mList.get(position).getArticleID()));
                    gotoActivity(StrategyDetailActivity.class, bundle,false);
                }else if (13 == mList.get(position).getChannelID()){
                    Bundle bundle = new Bundle();
                    bundle.putString("FaTieID", String.valueOf(mList.get(position).getArticleID()));
                    gotoActivity(PostDetailActivity.class, bundle,false);
                }
            }
        });
    }

    /**
     * Gives every row a right-side menu with a single delete item, dp_90 wide and as tall as the
     * row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_90);
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyCommentsActivity.this).setBackground(R.drawable.selector_red)
                    .setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int position = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            // the right-side menu, which holds the delete item
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // The row's ID goes to the server, and its position is kept so the row can be
                // removed after a successful delete.
                CommentsDelete(String.valueOf(mList.get(position).getID()), position);
            }
        }
    };

    private View getEmptyView() {
        // The parent only supplies layout params; attachToRoot is false so the adapter can attach
        // the view itself.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }

}
