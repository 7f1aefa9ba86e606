/*
 * Shows ChooseBrandBean items as rows of adapter_search, with only the brand name in the
 * searchName view. The list given to the constructor becomes the adapter's backing data.
 */
package com.beltalia.mall.cn.adapter.checkBatch;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.EventBusBean.ChooseBrandBean;

import java.util.List;

public class SearchBrandAdapter extends BaseQuickAdapter<ChooseBrandBean, BaseViewHolder> {

    public SearchBrandAdapter(@Nullable List<ChooseBrandBean> data) {
        super(R.layout.adapter_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBrandBean item) {
        helper.setText(R.id.searchName, item.getBrandName());
    }
}
