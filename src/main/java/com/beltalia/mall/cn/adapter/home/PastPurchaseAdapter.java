/*
 * Binds each past purchase entry to one adapter_past_purchase row. BaseQuickAdapter inflates that
 * layout for every row and calls convert with the row's holder and item, which loads the item's
 * picture into img and fills the text views.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.GroupPastResp;

import java.util.List;

public class PastPurchaseAdapter extends BaseQuickAdapter<GroupPastResp.DataBean, BaseViewHolder> {
    public PastPurchaseAdapter(@Nullable List<GroupPastResp.DataBean> data) {
        super(R.layout.adapter_past_purchase, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPastResp.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoadUtils.loadImage(mContext, img, R.drawable.icon_epmty404, item.getPic());
        // Status is not read from the item, so every row shows the same fixed label; the person
        // field shows the memo text.
        helper.setText(R.id.title, item.getTitle()).
                setText(R.id.groupPerson, item.getMemo())
                .setText(R.id.groupMoney, item.getTuanGouJia())
                .setText(R.id.groupStatus, "已成团")
                .setText(R.id.time, item.getAddTime());
    }
}
