/*
 * Lets the user pick interests from a three-column grid and save them. onCreate sets up the list
 * and starts getInterestList, which fills mList from the server with each item's selected flag as
 * the server sent it. Taps flip that flag on the item in mList, and the submit button collects the
 * IDs of all flagged items into one comma-separated string and posts it. mList is the single list
 * shared by the adapter, the tap handler and the submit step.
 */
package com.beltalia.mall.cn.ui.activity.my.set;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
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
import com.beltalia.mall.cn.adapter.my.InterestListAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.Auth;
import com.beltalia.mall.cn.bean.my.InterestList;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣爱好: a tap selects or unselects an interest, submit saves the selection.
 */
public class InterestedActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ultimate_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.menu_text)
    TextView menuText;
    @BindView(R.id.right_Img)
    ImageView rightImg;
    @BindView(R.id.interest_submit)
    TextView interestSubmit;

    private InterestListAdapter mAdapter;
    /**
     * Owned by this activity and handed to the adapter, so changing its contents and notifying the
     * adapter is what updates the grid.
     */
    private List<InterestList.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interested);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        title.setText("兴趣爱好");

        // Three interests per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new InterestListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the data item itself, so the new state is what onViewClicked
                // reads later; notifyDataSetChanged redraws every cell, not only the tapped one.
                mList.get(position).setSelected(!mList.get(position).isSelected());
                mAdapter.notifyDataSetChanged();
            }
        });
        getInterestList();
    }

    /**
     * 兴趣列表, the user's own marked selected
     */
    private void getInterestList() {
        // UserID is the stored "userId", or an empty string when none is saved.
        OkGo.<String>get(HttpConstant.interestList)
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("兴趣列表 = " + response.body());
                        InterestList interestList = JSON.parseObject(response.body(), InterestList.class);
                        // Only a "0000" code replaces the list; any other code leaves the current
                        // items and their selection untouched and shows nothing.
                        if ("0000".equals(interestList.getCode())) {
                            mList.clear();
                            mList.addAll(interestList.getData());
                            // mList is cleared and refilled in place, and the adapter is given
                            // that same list, so the tap handler and submit step keep working on
                            // what is displayed.
                            mAdapter.setNewData(mList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    @OnClick(R.id.interest_submit)
    public void onViewClicked() {
        // Puts a comma before every ID except the first: selected items with IDs 3, 7 and 12 give
        // "3,7,12". With nothing selected the string is empty and is still posted.
        StringBuilder ids = new StringBuilder();
        for (InterestList.DataBean item : mList) {
            if (item.isSelected()) {
                ids.append(ids.length() > 0 ? "," : "").append(item.getID());
            }
        }
        OkGo.<String>post(HttpConstant.submitinterestList)
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .params("XingQuIDs", ids.toString())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交兴趣 = " + response.body());
                        Auth auth = JSON.parseObject(response.body(), Auth.class);
                        // The server's msg is shown whatever the code; only "0000" also closes the
                        // screen.
                        ToastUtil.showToast(auth.getMsg());
                        if ("0000".equals(auth.getCode())) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }
}
