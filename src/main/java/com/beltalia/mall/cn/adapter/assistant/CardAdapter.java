/*
 * Shows each bank of CreditCardResp as a chip in adapter_card, writing only its name; the ID is
 * not bound to the view.
 */
package com.beltalia.mall.cn.adapter.assistant;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.assistant.CreditCardResp;

import java.util.List;

/**
 * Banks as chips in the horizontal header of the credit card screen.
 */
public class CardAdapter extends BaseQuickAdapter<CreditCardResp.DataBean, BaseViewHolder> {
    public CardAdapter(@Nullable List<CreditCardResp.DataBean> data) {
        super(R.layout.adapter_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardResp.DataBean item) {
        // Only Name is shown; a null name leaves the chip's text empty.
        helper.setText(R.id.bankName, item.getName());
    }
}
