/*
 * Shows the settings screen with two rows: one opens UpdateTelActivity, the other fetches the
 * about-us text from the server and puts it into mAboutContent. The text is requested anew on
 * every tap, and mAboutContent keeps its laid-out content until a request succeeds.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.ui.activity.my.set.UpdateTelActivity;
import com.beltalia.mall.cn.util.ToastUtil;

/**
 * 设置: change the phone number, about us.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Written only by getAboutUs, and only when the response code is "0000".
     */
    private TextView mAboutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        ((TextView) findViewById(R.id.title)).setText("设置");
        mAboutContent = findViewById(R.id.aboutContent);

        findViewById(R.id.updateTel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(UpdateTelActivity.class);
            }
        });
        findViewById(R.id.aboutUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAboutUs();
            }
        });
    }

    /**
     * 关于我们
     */
    private void getAboutUs() {
        // The request is tagged with this activity, and its result arrives later in one of the two
        // callbacks below.
        OkGo.<String>get(HttpConstant.getAboutUs).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("关于我们 = " + response.body());
                JSONObject object = JSON.parseObject(response.body());
                // A body whose code is "0000" carries the text in data; any other code is reported
                // by toasting msg, so a body with code "1001" shows its msg and leaves
                // mAboutContent unchanged.
                if ("0000".equals(object.getString("code"))) {
                    mAboutContent.setText(object.getString("data"));
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Every transport failure ends here with the same fixed network message, whatever
                // the cause.
                ToastUtil.showToast("网络断开，请稍后再试");
            }
        });
    }
}
