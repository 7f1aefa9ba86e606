/*
 * Shows one gift and redeems it for points. onCreate reads LiPinID from the extras and calls
 * getGoodsDetail to fill the image, title, point cost and text; tapping the address row opens
 * AddressListActivity for a result, and onActivityResult stores the picked name and id. The redeem
 * button posts LiPinID and the current AddressID with the user id; on a "0000" code it sets
 * Constants.refreshMyFragment to 1 and closes. AddressID stays empty until an address is picked.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.Auth;
import com.beltalia.mall.cn.bean.my.GoodsDetailResp;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.util.Constants;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

/**
 * 礼品详情: a gift, the address it goes to, and redeeming it with points.
 */
public class GoodsDetailActivity extends BaseActivity {

    private ImageView mImg;
    private TextView mName;
    private TextView mNeedNum;
    private TextView mContent;
    private TextView mAddress;
    /**
     * Set once in onCreate and sent by both requests.
     */
    private String LiPinID;
    /**
     * Starts empty, so a redeem before any address is picked sends an empty AddressID.
     */
    private String AddressID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        ((TextView) findViewById(R.id.title)).setText("礼品详情");
        mImg = findViewById(R.id.img);
        mName = findViewById(R.id.name);
        mNeedNum = findViewById(R.id.needNum);
        mContent = findViewById(R.id.content);
        mAddress = findViewById(R.id.address);
        // getExtras() must be non-null here, so callers have to start this screen with a bundle
        // holding LiPinID.
        LiPinID = getIntent().getExtras().getString("LiPinID");

        // AddressListActivity answers a picked row with 1006, its name and id
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply is matched in onActivityResult by its result code 1006, not by this
                // request code.
                startActivityForResult(new Intent(GoodsDetailActivity.this, AddressListActivity.class), 1006);
            }
        });
        findViewById(R.id.redeem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemGoods();
            }
        });
        getGoodsDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 1006 counts as a picked address; a cancelled pick returns another
        // code and leaves the old address and AddressID in place.
        if (resultCode == 1006) {
            mAddress.setText(data.getStringExtra("name"));
            // Read with getStringExtra, so the list screen must put the id as a String; an int
            // extra would read back as null.
            AddressID = data.getStringExtra("id");
        }
    }

    /**
     * 礼品详情
     */
    private void getGoodsDetail() {
        OkGo.<String>post(HttpConstant.goodsDetail)
                .tag(this)
                .params("LiPinID", LiPinID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("礼品详情 = " + response.body());
                        GoodsDetailResp resp = JSON.parseObject(response.body(), GoodsDetailResp.class);
                        if ("0000".equals(resp.getCode())) {
                            ImageLoadUtils.loadImage(GoodsDetailActivity.this, mImg, R.drawable.icon_epmty404, resp.getData().getPic());
                            mName.setText(resp.getData().getTitle());
                            // UsePoint is joined with the 积分 suffix; for example, 500 shows as
                            // 500积分.
                            mNeedNum.setText(resp.getData().getUsePoint() + "积分");
                            mContent.setText(resp.getData().getContents());
                        } else {
                            // Non-success codes show the server's msg and leave the views
                            // unfilled.
                            ToastUtil.showToast(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 积分兑换: the backend checks the points and takes them
     */
    private void redeemGoods() {
        OkGo.<String>post(HttpConstant.redeemGoods)
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .params("LiPinID", LiPinID)
                .params("AddressID", AddressID)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("积分兑换 = " + response.body());
                        Auth auth = JSON.parseObject(response.body(), Auth.class);
                        // The server's message is toasted whatever the outcome; only the code
                        // decides what happens next.
                        ToastUtil.showToast(auth.getMsg());
                        if ("0000".equals(auth.getCode())) {
                            // A static flag in Constants, set to 1 only after a successful redeem;
                            // this class never resets it.
                            Constants.refreshMyFragment = 1;
                            // Closing only on success keeps the gift screen open for another try
                            // after a failed redeem.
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
