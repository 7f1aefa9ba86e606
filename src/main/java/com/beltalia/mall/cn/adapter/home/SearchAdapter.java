/*
 * Shows each search record as a plain text tag: convert writes only the record's title into
 * searchName on the adapter_search row, so the record's other fields are not displayed.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.SearchRecordResp;

import java.util.List;

/**
 * 搜索记录标签
 */
public class SearchAdapter extends BaseQuickAdapter<SearchRecordResp.DataBean, BaseViewHolder> {
    public SearchAdapter(@Nullable List<SearchRecordResp.DataBean> data) {
        super(R.layout.adapter_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecordResp.DataBean item) {
        helper.setText(R.id.searchName, item.getTitle());
    }
}
