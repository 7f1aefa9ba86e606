/*
 * Lists point records in one flat list that looks grouped by month. A row whose pointMonth is set
 * shows a header with that month above its details, and other rows hide the header, so the data
 * decides where each group starts.
 */
package com.beltalia.mall.cn.adapter.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.IntegralRecord;

import java.util.List;

public class RecordListAdapter extends BaseQuickAdapter<IntegralRecord.DataBean, BaseViewHolder> {
    private Context ctx;

    public RecordListAdapter(@Nullable List<IntegralRecord.DataBean> data, Context ctx) {
        super(R.layout.item_record_detail, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecord.DataBean item) {
        String pointMonth = item.getPointMonth();
        View view = helper.getView(R.id.item_toplayout);
        // The month header is only shown on items that carry a month
        if (TextUtils.isEmpty(pointMonth)) {
            // GONE must be set explicitly because a recycled holder may still show a header from
            // an earlier row.
            helper.getView(R.id.item_toplayout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_toplayout).setVisibility(View.VISIBLE);
            helper.setText(R.id.title, item.getPointMonth());
        }

        // Info and add time get "" appended to become text, while the point value is passed as is.
        helper.setText(R.id.tv_detail, item.getInfo() + "")
                .setText(R.id.tv_time, item.getAddtime() + "")
                .setText(R.id.tv_score, item.getJiFen());

    }
}
