/*
 * Shows each goods item that can be bought with points: its picture goes into topImg, its title
 * into name, and its point cost into needNum.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.IntegralGoodsResp;

import java.util.List;

public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralGoodsResp.DataBean, BaseViewHolder> {
    public IntegralExchangeAdapter(@Nullable List<IntegralGoodsResp.DataBean> data) {
        super(R.layout.adapter_exchange_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsResp.DataBean item) {
        ImageView img = helper.getView(R.id.topImg);
        ImageLoadUtils.loadImage(mContext, img, R.drawable.icon_epmty404, item.getPic());
        // The point cost gets the 积分 unit appended, so a usePoint of 200 reads 200积分.
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.needNum, item.getUsePoint() + "积分");

    }
}
