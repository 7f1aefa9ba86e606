/*
 * Shows the activity_tao_bao_coupon layout and nothing more, with no fields, requests, data
 * loading or click handling.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltalia.mall.cn.R;

public class TaoBaoCouponActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_bao_coupon);
    }
}
