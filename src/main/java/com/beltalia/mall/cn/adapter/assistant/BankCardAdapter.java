/*
 * Binds each BankCardListResp card into an adapter_bank_card row: the card picture, its name, and
 * an apply button whose taps reach this adapter's child-click listener.
 */
package com.beltalia.mall.cn.adapter.assistant;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.assistant.BankCardListResp;

import java.util.List;

/**
 * Credit cards of the chosen bank; the apply button goes to the child-click listener.
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardListResp.DataBean, BaseViewHolder> {
    public BankCardAdapter(@Nullable List<BankCardListResp.DataBean> data) {
        super(R.layout.adapter_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListResp.DataBean item) {
        // Runs on every bind; loads the item's Pic into img through ImageLoadUtils and hands it
        // icon_epmty404 as well.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.img), R.drawable.icon_epmty404, item.getPic());
        helper.setText(R.id.cardName, item.getName());
        // Registering apply sends its taps to the item-child-click listener instead of the row's
        // own item click.
        helper.addOnClickListener(R.id.apply);
    }
}
