/*
 * Shows the name and contents of one size entry, chosen by the brandID string passed in the
 * launching intent's extras. onCreate sets up the toolbar, then initData reads that id and
 * getSizeDetail posts it as ID. A "0000" reply fills the two text views; another code leaves them
 * as laid out, and a network error shows a toast.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.assistant.SizeDetailResp;
import com.beltalia.mall.cn.util.ToastUtil;

/**
 * Describe:尺寸详情
 */
public class SizeDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.contents)
    TextView mContents;
    /**
     * Starts empty and is replaced in initData before any request is sent.
     */
    private String brandID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("查尺寸");
        initData();
    }

    private void initData() {
        // The launching intent has to carry extras, and brandID should be among them.
        brandID = getIntent().getExtras().getString("brandID");
        getSizeDetail();
    }

    /**
     * Describe:获取尺寸详情
     */
    private void getSizeDetail() {
        OkGo.<String>post("https://api.shop.example/SizeService.asmx/GetSizeDetails")
                .params("ID", brandID)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("助手 差尺寸详情 = " + response.body());
                        SizeDetailResp resp = JSON.parseObject(response.body(), SizeDetailResp.class);
                        // Putting the constant first means a null code counts as failure instead
                        // of throwing.
                        if ("0000".equals(resp.getCode())) {
                            mName.setText(resp.getData().getName());
                            mContents.setText(resp.getData().getContents());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only a toast is shown; the name and contents views keep their layout
                        // text.
                        ToastUtil.showToast("网络异常，请稍后再试");
                    }
                });
    }
}
