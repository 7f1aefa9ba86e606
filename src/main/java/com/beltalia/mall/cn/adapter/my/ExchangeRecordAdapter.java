/*
 * Lists exchange records with two text views per row: convert writes the record's info into the
 * name view and its add time into the needNum view of adapter_exchange_record_adapter, and no
 * image is loaded.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.ExchangeRecodeResp;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecodeResp.DataBean, BaseViewHolder> {
    public ExchangeRecordAdapter(@Nullable List<ExchangeRecodeResp.DataBean> data) {
        super(R.layout.adapter_exchange_record_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecodeResp.DataBean item) {
        helper.setText(R.id.name, item.getInfo())
                .setText(R.id.needNum, item.getAddtime());
    }
}
