/*
 * Binds each brand of CheckSizeRightResp into the same adapter_search layout as the left list and
 * shows only the brand's name.
 */
package com.beltalia.mall.cn.adapter.assistant;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.assistant.CheckSizeRightResp;

import java.util.List;

/**
 * Brands of a size category, one name per grid cell.
 */
public class CheckSizeRightAdapter extends BaseQuickAdapter<CheckSizeRightResp.DataBean, BaseViewHolder> {
    public CheckSizeRightAdapter(@Nullable List<CheckSizeRightResp.DataBean> data) {
        super(R.layout.adapter_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckSizeRightResp.DataBean item) {
        // Unlike the left list, no colours are set here, so every cell keeps the layout's own text
        // and background.
        helper.setText(R.id.searchName, item.getName());
    }
}
