/*
 * Shows a search screen with a keyword box, a flow of hot search tags and a list of the user's
 * recent searches; each of these opens SearchDetailActivity with the chosen words under the bundle
 * key "mSearchWords". onCreate binds the views and calls initData, which builds the record adapter
 * before it starts the two POST requests, so their callbacks find mAdapter ready. The hot-search
 * callback refills mHotSearchLists and installs a new TagAdapter over it. The record callback
 * refills mCacheSearchList, the same list the record adapter was built on. Both requests are
 * tagged with this activity.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.SearchAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.HotSearchResp;
import com.beltalia.mall.cn.bean.home.SearchRecordResp;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.searchWords)
    EditText mSearchWords;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.deleteCache)
    TextView mDeleteCache;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SearchAdapter mAdapter;
    /**
     * Backs the tag flow, and the tag click handler indexes into this same list, so it must stay
     * in step with the adapter last set on mFlowlayout.
     */
    private List<String>  mHotSearchLists   = new ArrayList<>();
    /**
     * Shared by mAdapter and the item click handler; it is refilled in place rather than replaced,
     * so the adapter and the clicks see the same rows.
     */
    private List<SearchRecordResp.DataBean> mCacheSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initData();

    }

    /**
     * Order matters here: initAdapter must run before getSearchRecord, because that request's
     * callback calls mAdapter.setNewData.
     */
    private void initData() {
        initAdapter();
        getHotSearch();
        getSearchRecord();
        mSearchWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘的搜索键不带 event；实体回车键按下、抬起各来一次，只认按下
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Whitespace-only input counts as empty after trim; the toast is shown, and
                    // returning false leaves the action unconsumed.
                    if (TextUtils.isEmpty(mSearchWords.getText().toString().trim())) {
                        ToastUtil.showToast("请输入搜索内容");
                        return false;
                    }
                    Bundle bundle = new Bundle();
                    // The trimmed text is sent, so "  shoes " becomes "shoes". The key is the same
                    // one SearchDetailActivity reads from its intent.
                    bundle.putString("mSearchWords", mSearchWords.getText().toString().trim());
                    gotoActivity(SearchDetailActivity.class, bundle, false);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The cancel view closes this screen and returns to whatever was below it.
     */
    @OnClick({ R.id.cancel, R.id.deleteCache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }

    //搜索记录
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchAdapter(mCacheSearchList);
        // Load more is switched off because the record list is fetched once, with a fixed Count of
        // 10.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mCacheSearchList directly; this works because it is the very
                // list the adapter displays.
                bundle.putString("mSearchWords", mCacheSearchList.get(position).getTitle());
                gotoActivity(SearchDetailActivity.class, bundle, false);
            }
        });
    }

    //获取热门搜索
    private void getHotSearch() {
        // The request takes no parameters. On code "0000", the titles are copied into
        // mHotSearchLists in the order the server returns them.
        OkGo.<String>post("https://api.shop.example/SearchService.asmx/GetHotSearchList")
            .tag(this)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.d("获取热门搜索 = " + response.body());
                    try {
                        HotSearchResp resp = JSON.parseObject(response.body(), HotSearchResp.class);
                        if ("0000".equals(resp.getCode())) {
                            // Cleared first so that a repeated callback does not duplicate the
                            // tags.
                            mHotSearchLists.clear();
                            for (int i = 0; i < resp.getData().size(); i++) {
                                mHotSearchLists.add(resp.getData().get(i).getTitle());
                            }

                            // A fresh TagAdapter is installed each time so the flow redraws from
                            // the current list. Each tag is an item_tv TextView inflated without
                            // attaching, because the flow layout adds it itself.
                            mFlowlayout.setAdapter(new TagAdapter<String>(mHotSearchLists) {
                                @Override
                                public View getView(FlowLayout parent, int position, String o) {
                                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tv, mFlowlayout, false);
                                    tv.setText(o);
                                    return tv;
                                }
                            });
                            mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    Bundle bundle = new Bundle();
                                    // position is the tag's index in mHotSearchLists, so tapping
                                    // the third tag sends the third title.
                                    bundle.putString("mSearchWords", mHotSearchLists.get(position));
                                    gotoActivity(SearchDetailActivity.class, bundle, false);
                                    return true;
                                }
                            });
                        } else {
                            // Any other code empties the tags by installing an adapter over the
                            // cleared list.
                            mHotSearchLists.clear();
                            mFlowlayout.setAdapter(new TagAdapter<String>(mHotSearchLists) {
                                @Override
                                public View getView(FlowLayout parent, int position, String o) {
                                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tv, mFlowlayout, false);
                                    tv.setText(o);
                                    return tv;
                                }
                            });
                        }
                    } catch (Exception e) {
                        // A null body, missing data or bad JSON throws inside the try block and is
                        // reported with the same toast as a network error.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    ToastUtil.showToast("网络断开，请稍后再试");
                }
            });
    }

    //获取搜索记录
    private void getSearchRecord() {
        // The user token is sent as UserID, and Count limits the history to 10 entries.
        OkGo.<String>post("https://api.shop.example/SearchService.asmx/GetSearchRecord")
            .tag(this)
            .params("UserID", TokenUtils.getToken(this))
            .params("Count", 10)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.d("获取搜索记录 = " + response.body());
                    try {
                        SearchRecordResp resp = JSON.parseObject(response.body(), SearchRecordResp.class);
                        if ("0000".equals(resp.getCode())) {
                            // A successful but empty reply keeps whatever rows are already shown;
                            // only a non-success code clears them.
                            if (resp.getData().size() > 0) {
                                mCacheSearchList.clear();
                                mCacheSearchList.addAll(resp.getData());
                                mAdapter.setNewData(mCacheSearchList);
                            }
                        } else {
                            mCacheSearchList.clear();
                            mAdapter.setNewData(mCacheSearchList);
                        }
                    } catch (Exception e) {
                    }
                }

                // Network errors and parse failures are both silent here, so the record list keeps
                // its earlier content.
                @Override
                public void onError(Response<String> response) {
                }
            });
    }
}
