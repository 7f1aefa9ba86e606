/*
 * Fills each address row with the recipient name, phone and detail text, and registers the edit
 * area for child clicks.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.AddressListResp;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListResp.DataBean, BaseViewHolder> {
    public AddressListAdapter(@Nullable List<AddressListResp.DataBean> data) {
        super(R.layout.adapter_address_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResp.DataBean item) {
        helper.setText(R.id.tv_name_item, item.getRealName());
        // Concatenating "" turns the phone value into text; a null object would show as the word
        // null.
        helper.setText(R.id.tv_phone_item,item.getTel()+"").
                              setText(R.id.tv_address_item,item.getDetail());
        // Clicks on editTextLayout go to the adapter's item-child click listener, separately from
        // clicks on the whole row.
        helper.addOnClickListener(R.id.editTextLayout);
    }
}
