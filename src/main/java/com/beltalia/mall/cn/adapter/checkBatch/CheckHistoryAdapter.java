/*
 * Binds each search-history entry to one row of adapter_check_history, with a fixed Chinese label
 * in front of each of the two dates.
 */
package com.beltalia.mall.cn.adapter.checkBatch;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.checkBatch.SearchHistoryList;

import java.util.List;

public class CheckHistoryAdapter extends BaseQuickAdapter<SearchHistoryList.DataBean, BaseViewHolder> {
    public CheckHistoryAdapter(@Nullable List<SearchHistoryList.DataBean> data) {
        super(R.layout.adapter_check_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryList.DataBean item) {
        // String concatenation turns a null getter result into the text "null" instead of
        // throwing. For example, getPinPaiName "A" and getPiHao "123" display as "A- 123".
        helper.setText(R.id.nameAndBatchNumber, item.getPinPaiName() + "- " + item.getPiHao())
                .setText(R.id.dateOfManufacture, "生产日期：" + item.getProDate())
                .setText(R.id.expirationDate, "过期日期：" + item.getExpDate());
    }
}
