/*
 * Fills the shared adapter_product row layout with discount items: image, title, current price,
 * like and collect counts, mall name and add time.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.DiscountList;

import java.util.List;

public class HomeProductAdapter extends BaseQuickAdapter<DiscountList.DataBean, BaseViewHolder> {
    public HomeProductAdapter(@Nullable List<DiscountList.DataBean> data) {
        super(R.layout.adapter_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountList.DataBean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.img), R.drawable.icon_epmty404, item.getPic());
        // The counts are wrapped in String.valueOf, because BaseViewHolder.setText with an int
        // would be taken as a string resource ID. The current price is already text and is set
        // directly.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.money, item.getCurrentPrice())
                .setText(R.id.fabulous, String.valueOf(item.getZanCount()))
                .setText(R.id.collect, String.valueOf(item.getCollectCount()))
                .setText(R.id.shopName, item.getMallName())
                .setText(R.id.time, item.getAddTime());
    }
}
