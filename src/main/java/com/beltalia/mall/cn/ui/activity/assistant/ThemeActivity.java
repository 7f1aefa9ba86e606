/*
 * Shows themes in a two-column grid and opens the strategy detail for a tapped one. onCreate sets
 * up the toolbar and list, then getThemeList posts to the topic endpoint; on a "0000" code the
 * shared mList is refilled and handed to the adapter, and the click listener reads from that same
 * list by position. There is no paging: load-more is off and one request fills the grid.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.MoreAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.MoreAtrategyResp;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.ui.activity.home.StrategyDetailActivity;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 助手 > 主题: the themes as cards; a tap opens the strategy detail.
 */
public class ThemeActivity extends BaseActivity {

    private MoreAdapter mAdapter;
    /**
     * Shared by the adapter and the click handler, so row positions map straight to entries here.
     */
    private List<MoreAtrategyResp.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        ((TextView) findViewById(R.id.title)).setText("主题");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MoreAdapter(mList);
        // The endpoint is called without paging parameters, so load-more stays off.
        mAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The ID goes as a string extra under article_id.
            bundle.putString("article_id", String.valueOf(mList.get(position).getID()));
            gotoActivity(StrategyDetailActivity.class, bundle, false);
        });
        getThemeList();
    }

    private void getThemeList() {
        // tag(this) labels the request with this activity, which lets OkGo cancel it by that tag.
        OkGo.<String>post(HttpConstant.topicList)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MoreAtrategyResp resp = JSON.parseObject(response.body(), MoreAtrategyResp.class);
                        if ("0000".equals(resp.getCode())) {
                            // Clearing before adding keeps a repeated call from duplicating
                            // themes; mList is then passed to setNewData, so the adapter and the
                            // click handler keep using the same list.
                            mList.clear();
                            mList.addAll(resp.getData());
                            mAdapter.setNewData(mList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the grid as it was and only shows a toast.
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }
}
