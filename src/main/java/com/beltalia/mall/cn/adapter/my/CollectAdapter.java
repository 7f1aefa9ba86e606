/*
 * Shows each collected product in an adapter_product row: the picture is loaded into img, then the
 * price, like and collect counts, mall name and add time are written as text.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.CollectList;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectList.DataBean, BaseViewHolder> {
    public CollectAdapter(@Nullable List<CollectList.DataBean> data) {
        super(R.layout.adapter_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectList.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoadUtils.loadImage(mContext, img, R.drawable.icon_epmty404, item.getPic());
        // Counts get "" appended to become text; if they are ints, passing them bare would pick
        // the setText overload that treats the number as a string resource id. The price is shown
        // with a ¥ prefix.
        helper.setText(R.id.title, item.getTitle()).
                setText(R.id.money, "¥ " + item.getCurrentPrice())
                .setText(R.id.fabulous, item.getZanCount() + "")
                .setText(R.id.collect, item.getCollectCount() + "")
                .setText(R.id.shopName, item.getMallName())
                .setText(R.id.time, item.getAddTime());
    }
}
