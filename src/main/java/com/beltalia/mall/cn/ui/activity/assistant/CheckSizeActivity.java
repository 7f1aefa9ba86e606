/*
 * Shows a two-pane size lookup: a list of categories on the left and a three-column grid of brands
 * for the chosen category on the right. onCreate binds the views and calls initData. initData
 * builds both adapters before any request, so the network callbacks always find mLeftAdapter and
 * mRightAdapter ready. When the categories arrive, the first one is marked chosen and its brands
 * are requested. Tapping another category moves the mark, updates leftPosition and reloads the
 * grid with that category's id. Tapping a brand opens SizeDetailActivity with the brand's id.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.beltalia.mall.cn.adapter.assistant.CheckSizeLeftAdapter;
import com.beltalia.mall.cn.adapter.assistant.CheckSizeRightAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.assistant.CheckSizeLeftList;
import com.beltalia.mall.cn.bean.assistant.CheckSizeOneResp;
import com.beltalia.mall.cn.bean.assistant.CheckSizeRightResp;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 助手 > 查尺寸
 */

public class CheckSizeActivity extends BaseActivity {

    /**
     * These four views are filled in by ButterKnife.bind(this) in onCreate, so they are null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.leftRecyclerView)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView mRightRecyclerView;

    private CheckSizeLeftAdapter mLeftAdapter;
    /**
     * Backing list that mLeftAdapter shares. getLeftList clears and refills this same instance.
     * The code here keeps the isChoose flag at 1 on exactly one entry and 0 on the rest.
     */
    private List<CheckSizeLeftList> mCheckSizeLeftLists = new ArrayList<>();
    /**
     * Index of the category whose brands are shown. It starts at 0 to match the first entry that
     * getLeftList marks, and the click handler compares taps against it.
     */
    private int leftPosition = 0;

    private CheckSizeRightAdapter mRightAdapter;
    /**
     * Backing list for the brand grid. getRightList clears and refills this instance, so the
     * adapter and the click handler always read the same data.
     */
    private List<CheckSizeRightResp.DataBean> mCheckSizeRightList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_size);
        // Must follow setContentView, because binding looks the ids up in the layout just set.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("查尺寸");
        initData();
    }

    private void initData() {
        // Adapters come first: the getLeftList callback calls setNewData on mLeftAdapter and may
        // chain into getRightList, which uses mRightAdapter.
        initAdapter();
        getLeftList();
    }

    private void initAdapter() {

        //左侧列表
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new CheckSizeLeftAdapter(mCheckSizeLeftLists);
        // Load-more is off because all categories come back in one unpaged request.
        mLeftAdapter.setEnableLoadMore(false);
        mLeftRecyclerView.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == leftPosition) { // 只响应未选中的item事件
                    return;
                }
                // Clears every flag, then sets only the tapped one, so a single entry stays
                // marked; for example, moving from entry 0 to entry 2 of four leaves the flags as
                // 0,0,1,0.
                for (int i = 0; i < mCheckSizeLeftLists.size(); i++) {
                    mCheckSizeLeftLists.get(i).setIsChoose(0);
                }
                mCheckSizeLeftLists.get(position).setIsChoose(1);
                mLeftAdapter.notifyDataSetChanged();
                // Updated before the request, so a second tap on the same entry returns early even
                // while its brands are still loading.
                leftPosition = position;

                //刷新右侧列表
                getRightList(mCheckSizeLeftLists.get(position).getId());
            }
        });

        //右侧列表
        mRightRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter shares mCheckSizeRightList, so clearing and adding to that list changes what
        // the grid shows.
        mRightAdapter = new CheckSizeRightAdapter(mCheckSizeRightList);
        mRightAdapter.setEnableLoadMore(false);
        mRightRecyclerView.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id of the tapped brand is passed under the key "brandID" for
                // SizeDetailActivity to read.
                bundle.putString("brandID", mCheckSizeRightList.get(position).getID());
                gotoActivity(SizeDetailActivity.class, bundle, false);
            }
        });


    }

    private void getLeftList() {
        //请求分类列表
        OkGo.<String>post("https://service.mall.example/SizeService.asmx/SizeClassOneList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("助手 查尺寸左侧一级列表 = " + response.body());
                        try {
                            // A parse failure, a null body or missing data throws inside this try
                            // and ends in the toast below, leaving both lists unchanged.
                            CheckSizeOneResp resp = JSON.parseObject(response.body(), CheckSizeOneResp.class);
                            // The list changes only when the code is "0000" and at least one
                            // category came back. Otherwise the previous categories stay on screen
                            // and no message is shown.
                            if ("0000".equals(resp.getCode()) && resp.getData().size() > 0) {
                                mCheckSizeLeftLists.clear();
                                for (int i = 0; i < resp.getData().size(); i++) {
                                    CheckSizeLeftList bean = new CheckSizeLeftList();
                                    bean.setCategory(resp.getData().get(i).getName());
                                    bean.setId(resp.getData().get(i).getID());
                                    // Only the first entry is marked, which matches leftPosition's
                                    // starting value of 0.
                                    if (i == 0) {
                                        bean.setIsChoose(1);
                                    } else {
                                        bean.setIsChoose(0);
                                    }
                                    mCheckSizeLeftLists.add(bean);
                                }
                                mLeftAdapter.setNewData(mCheckSizeLeftLists);

                                //列表第一项 默认请求
                                if (mCheckSizeLeftLists.size() > 0) {
                                    // Loads the grid for the first category, so the screen opens
                                    // with brands already shown for the highlighted entry.
                                    getRightList(mCheckSizeLeftLists.get(0).getId());
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * 品牌列表
     */
    private void getRightList(String classID) {
        //请求品牌列表
        OkGo.<String>post("https://service.mall.example/SizeService.asmx/SizeClassTwoList")
                .tag(this)
                .params("ClassID", classID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("助手 查尺寸右侧品牌列表 = " + response.body());
                        try {
                            // There are three outcomes. Code "0000" with items replaces the grid.
                            // Code "0000" with no items, or any other code, empties the grid and
                            // shows the empty view. A parse exception only shows the toast and
                            // leaves the grid unchanged.
                            CheckSizeRightResp resp = JSON.parseObject(response.body(), CheckSizeRightResp.class);
                            if ("0000".equals(resp.getCode())) {
                                if (resp.getData().size() > 0) {
                                    mCheckSizeRightList.clear();
                                    mCheckSizeRightList.addAll(resp.getData());
                                    mRightAdapter.setNewData(mCheckSizeRightList);
                                } else {
                                    mCheckSizeRightList.clear();
                                    mRightAdapter.setNewData(mCheckSizeRightList);
                                    // A fresh empty view is inflated on each call through
                                    // getEmptyView.
                                    mRightAdapter.setEmptyView(getEmptyView());
                                }
                            } else {
                                mCheckSizeRightList.clear();
                                mRightAdapter.setNewData(mCheckSizeRightList);
                                mRightAdapter.setEmptyView(getEmptyView());
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }

    private View getEmptyView() {
        // Inflates against the grid's parent so the layout params resolve, with attachToRoot false
        // so the adapter can place the view itself.
        return getLayoutInflater().inflate(R.layout.layout_empty2, (ViewGroup) mRightRecyclerView.getParent(), false);
    }
}
