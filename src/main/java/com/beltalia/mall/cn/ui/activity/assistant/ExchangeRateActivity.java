/*
 * Converts an amount in yuan into six other currencies through a remote query. Each edit of the
 * amount field calls getExchangeRate with the code CNY and the typed text, and the screen opens
 * with a query for 100. getExchangeRate shows a wait dialog, cancels the activity's pending
 * request and posts the new one. A success reply with data fills the six result views. A
 * non-success code, a parse failure or a network error blanks them through showErrorChange.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.CommonUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.assistant.ExchangeRateResp;
import com.beltalia.mall.cn.util.ToastUtil;

/**
 * Describe:汇率
 */
public class ExchangeRateActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.RMB)
    EditText mRMB;
    @BindView(R.id.dollar)
    TextView mDollar;
    @BindView(R.id.hongKongDollar)
    TextView mHongKongDollar;
    @BindView(R.id.euro)
    TextView mEuro;
    @BindView(R.id.pound)
    TextView mPound;
    @BindView(R.id.australianDollar)
    TextView mAustralianDollar;
    @BindView(R.id.yen)
    TextView mYen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_rate);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The title is set empty because the layout's own mTitle view shows the screen name
        // instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("汇率");
        initData();
    }

    private void initData() {
        mRMB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a new CNY request with the raw text. There is no
                // debounce, so typing "123" sends three requests; each cancels the one before.
                getExchangeRate("CNY", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the query uses 100; this call does not put that amount into the field.
        getExchangeRate("CNY", "100");
    }

    /**
     * Describe:获取汇率
     */
    private void getExchangeRate(String ctype, String number) {
        // Empty text, for example after deleting every digit, sends nothing: no dialog appears, no
        // request is cancelled and the previous results stay shown.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        // Every branch of both callbacks dismisses this dialog.
        WaitDialog.show(this, "加载中...");
        // A reply still due for an earlier amount would overwrite this one's.
        OkGo.getInstance().cancelTag(this);
        OkGo.<String>post("https://api.shop.example/CenterService.asmx/HuiLvQuery")
                .tag(this)
                .params("CType", ctype)
                .params("Number", number)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("助手 汇率详情 = " + response.body());
                        try {
                            ExchangeRateResp resp = JSON.parseObject(response.body(), ExchangeRateResp.class);
                            if ("0000".equals(resp.getCode())) {
                                WaitDialog.dismiss();
                                // When the data is empty by CommonUtils.isEmpty, the six views
                                // keep their earlier values.
                                if (!CommonUtils.isEmpty(resp.getData())) {
                                    // Appending "" turns each rate into text, so a numeric value
                                    // is shown as digits rather than taken by setText as a
                                    // resource id.
                                    mDollar.setText(resp.getData().getReUSD() + "");
                                    mHongKongDollar.setText(resp.getData().getReHKD() + "");
                                    mEuro.setText(resp.getData().getReEUR() + "");
                                    mPound.setText(resp.getData().getReGBP() + "");
                                    mAustralianDollar.setText(resp.getData().getReAUD() + "");
                                    mYen.setText(resp.getData().getReJPY() + "");
                                }
                            } else {
                                WaitDialog.dismiss();
                                showErrorChange();
                            }
                        } catch (Exception e) {
                            WaitDialog.dismiss();
                            showErrorChange();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常，请稍后再试");
                        showErrorChange();
                    }
                });
    }

    /**
     * Blanks all six results so no old conversion stays next to a new amount.
     */
    private void showErrorChange() {
        mDollar.setText("");
        mHongKongDollar.setText("");
        mEuro.setText("");
        mPound.setText("");
        mAustralianDollar.setText("");
        mYen.setText("");
    }
}
