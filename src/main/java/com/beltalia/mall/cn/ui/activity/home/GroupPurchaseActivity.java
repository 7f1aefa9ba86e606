/*
 * Shows a banner of group-buy entries fetched once when the screen opens. onCreate binds the views
 * and sets the toolbar as an up-enabled action bar with an empty title, then posts to the
 * group-buying list endpoint. When the response parses and its code equals "0000", the entries
 * replace the shared list and go to a new adapter on the banner. The banner's click listener reads
 * that same list by position and toasts the entry's link. Tapping the menu text opens
 * PastPurchaseActivity.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.GroupPurchaseAdapter;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.GroupBuyingResp;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.widget.banner.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupPurchaseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    BannerLayout mBannerLayout;

    /**
     * Shared by the adapter and the click listener, so the position passed on click indexes the
     * same entries the banner displays.
     */
    private List<GroupBuyingResp.DataBean> mGroupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase);
        // Must follow setContentView so the views exist; toolbar and mBannerLayout stay null until
        // this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        intData();
    }

    private void intData() {
        getGroupBuying();
    }

    /**
     * 获取拼团列表
     */
    private void getGroupBuying() {
        // Tagged with this activity so OkGo can cancel the request by tag; no parameters are sent.
        OkGo.<String>post("https://api.shop.example/TuanGouService.asmx/CurrentTuanGouList")
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("拼团列表 = " + response.body());
                        try {
                            GroupBuyingResp resp = JSON.parseObject(response.body(),GroupBuyingResp.class);
                            // Any other code leaves the banner as it was; a parse error or a null
                            // code lands in the catch below, and nothing is shown.
                            if(resp.getCode().equals("0000")){
                                // Clearing before adding keeps a repeated success from stacking
                                // duplicate entries.
                                mGroupList.clear();
                                mGroupList.addAll(resp.getData());
                                GroupPurchaseAdapter adapter = new GroupPurchaseAdapter(GroupPurchaseActivity.this,mGroupList);
                                adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        ToastUtil.showToast(mGroupList.get(position).getLinkUrl());
                                    }
                                });
                                mBannerLayout.setAdapter(adapter);
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any request error only shows this toast; the list and banner are left
                        // unchanged.
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * Reached through the debounced listener that the binding class attaches to menu_text.
     */
    @OnClick(R.id.menu_text)
    public void onViewClicked() {
        gotoActivity(PastPurchaseActivity.class);
    }
}
