/*
 * Shows the assistant screen as a fragment: it inflates its layout, binds nine clickable entries
 * with ButterKnife and opens a distinct activity for each. The Unbinder returned on view creation
 * is kept in a field and released in onDestroyView, so binding and unbinding pair up once per view
 * lifetime. Every click arrives at onViewClicked, which picks the destination by view id.
 */
package com.beltalia.mall.cn.ui.fragment.assistant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.ui.activity.assistant.CheckSizeActivity;
import com.beltalia.mall.cn.ui.activity.assistant.CreditCardActivity;
import com.beltalia.mall.cn.ui.activity.assistant.EvaluationActivity;
import com.beltalia.mall.cn.ui.activity.assistant.ExchangeRateActivity;
import com.beltalia.mall.cn.ui.activity.assistant.ThemeActivity;
import com.beltalia.mall.cn.ui.activity.assistant.WebsiteDiscountsActivity;
import com.beltalia.mall.cn.ui.activity.home.CouponListActivity;
import com.beltalia.mall.cn.ui.activity.home.MallActivity;
import com.beltalia.mall.cn.ui.activity.home.NationalPavilionActivity;

public class Fr_Assistant extends BaseFragment {


    /**
     * Set in onCreateView and used in onDestroyView; it is null until a view has been created.
     */
    Unbinder unbinder;

    public static Fr_Assistant newInstance() {
        // The Bundle is empty, and nothing in the shown fragment reads arguments.
        Bundle args = new Bundle();
        Fr_Assistant fragment = new Fr_Assistant();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container only supplies layout parameters.
        View convertView = inflater.inflate(R.layout.fragment_assistant, container, false);
        // Binding must follow inflation because the clickable views are looked up inside
        // convertView. Every id in the @OnClick list must exist in fragment_assistant, or this
        // call throws.
        unbinder = ButterKnife.bind(this, convertView);
        intData();
        return convertView;
    }

    private void intData() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view; unbinding the same Unbinder twice throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.seaNaughtyWebsite,  R.id.NationalPavilion,  R.id.coupon, R.id.exchangeRate,  R.id.websiteDiscounts, R.id.theme, R.id.evaluation,R.id
            .creditCard, R.id.checkSize})
           
    public void onViewClicked(View view) {
        // Only the ids in the @OnClick list reach this method. An id listed there but missing from
        // this switch would be clicked with no effect.
        switch (view.getId()) {
            case R.id.seaNaughtyWebsite:
                gotoActivity(MallActivity.class);
                break;
            case R.id.NationalPavilion:
                gotoActivity(NationalPavilionActivity.class);
                break;
            case R.id.coupon://优惠券
                gotoActivity(CouponListActivity.class);
                break;
            case R.id.exchangeRate://汇率换算
                gotoActivity(ExchangeRateActivity.class);
                break;
            case R.id.websiteDiscounts://网站优惠码
                gotoActivity(WebsiteDiscountsActivity.class);
                break;
            case R.id.theme:
                gotoActivity(ThemeActivity.class);
                break;
            case R.id.evaluation://海淘评估
                gotoActivity(EvaluationActivity.class);
                break;
            case R.id.creditCard://信用卡选卡
                gotoActivity(CreditCardActivity.class);
                break;
            case R.id.checkSize://尺码查询
                gotoActivity(CheckSizeActivity.class);
                break;
        }
    }
}
