/*
 * Only a frame: it sets up the back-arrow toolbar and title, then places one Fr_WebsiteDiscounts
 * in the container; the activity itself makes no requests.
 */
package com.beltalia.mall.cn.ui.activity.assistant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.ui.fragment.assistant.Fr_WebsiteDiscounts;

/**
 * 助手 > 网站优惠码: the newest discounts, shown by Fr_WebsiteDiscounts.
 */
public class WebsiteDiscountsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_discounts);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        ((TextView) findViewById(R.id.title)).setText("网站优惠码");
        // Index 0 makes the only fragment the shown one; it is built with the label 最新 and 0 as
        // its arguments.
        loadMultipleRootFragment(R.id.container, 0, Fr_WebsiteDiscounts.newInstance("最新", 0));
    }
}
