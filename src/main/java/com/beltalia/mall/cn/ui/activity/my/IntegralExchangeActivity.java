/*
 * Builds the points-exchange screen: a toolbar with a back arrow and a title, then a ViewPager
 * holding two fragments with a TabLayout above it. The tab labels come from the adapter's
 * getPageTitle, so titles and pages are two parallel arrays read by the same position.
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.ui.fragment.my.integral.Fr_Exchange;
import com.beltalia.mall.cn.ui.fragment.my.integral.Fr_Exchange_Record;

/**
 * 积分兑换: the gifts and my exchange records, one page each.
 */
public class IntegralExchangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        ((TextView) findViewById(R.id.title)).setText("积分兑换");

        // Keep titles and pages the same length and order: getCount uses pages.length, so an extra
        // page without a title would make getPageTitle index past the end of titles.
        final String[] titles = {"积分好礼", "兑换记录"};
        final Fragment[] pages = {Fr_Exchange.newInstance(), Fr_Exchange_Record.newInstance()};
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances made once in onCreate rather than new ones per call.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager creates one tab per adapter page, labelled from getPageTitle, and
        // keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
