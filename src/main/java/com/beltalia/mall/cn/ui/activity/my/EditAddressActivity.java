/*
 * Edits or adds a delivery address. onCreate fills six text fields from the intent extras, and the
 * save button calls editAddress, which posts the trimmed field values with the user id from
 * SharePrefUtil and the stored ID. The reply's msg is always toasted, and a "0000" code closes the
 * screen. One form serves both modes; only ID and the title extra tell them apart.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.Auth;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

/**
 * 新增地址 / 编辑收货地址: an ID of 0 adds an address, another ID edits that one.
 */
public class EditAddressActivity extends BaseActivity {

    private EditText mName;
    private EditText mTel;
    private EditText mProvince;
    private EditText mCity;
    private EditText mDistrict;
    private EditText mAddress;
    /**
     * Read once from the id extra; it is 0 when the extra is missing, and the request sends it as
     * is.
     */
    private int ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        mName = findViewById(R.id.name);
        mTel = findViewById(R.id.tel);
        mProvince = findViewById(R.id.province);
        mCity = findViewById(R.id.city);
        mDistrict = findViewById(R.id.district);
        mAddress = findViewById(R.id.address);

        // the *_id extras carry the names
        ID = getIntent().getIntExtra("id", 0);
        mName.setText(getIntent().getStringExtra("name"));
        mTel.setText(getIntent().getStringExtra("tel"));
        // Province, city and district are free text here and go to the server as ProvName,
        // CityName and AreaName, not as ids.
        mProvince.setText(getIntent().getStringExtra("province_id"));
        mCity.setText(getIntent().getStringExtra("city_id"));
        mDistrict.setText(getIntent().getStringExtra("district_id"));
        mAddress.setText(getIntent().getStringExtra("address"));

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAddress();
            }
        });
    }

    /**
     * 保存地址
     */
    private void editAddress() {
        OkGo.<String>post(HttpConstant.editAddress)
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .params("ID", ID)
                .params("RealName", mName.getText().toString().trim())
                .params("Tel", mTel.getText().toString().trim())
                .params("ProvName", mProvince.getText().toString().trim())
                .params("CityName", mCity.getText().toString().trim())
                .params("AreaName", mDistrict.getText().toString().trim())
                .params("Detail", mAddress.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("保存地址 = " + response.body());
                        Auth auth = JSON.parseObject(response.body(), Auth.class);
                        // The message is shown on success and failure alike; only the code decides
                        // whether the screen closes.
                        ToastUtil.showToast(auth.getMsg());
                        if ("0000".equals(auth.getCode())) {
                            // Closes with no result set; the saved address is not passed back to
                            // the caller.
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
