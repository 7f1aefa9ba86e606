/*
 * Binds coupons to adapter_coupon_list rows: an image, the subtitle in the fullReduction view, the
 * title, and an exchange button. Each bind resets the button's background and label and registers
 * it as a child-click target.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.CouponListResp;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListResp.DataBean, BaseViewHolder> {
    public CouponListAdapter(@Nullable List<CouponListResp.DataBean> data) {
        super(R.layout.adapter_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListResp.DataBean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.img), R.drawable.icon_epmty404, item.getPic());
        helper.setText(R.id.fullReduction, item.getSubTitle())
                .setText(R.id.title, item.getTitle());
        ((TextView) helper.getView(R.id.exchange)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_haitao_color));
        // The background and label are reapplied on every bind, so each recycled row shows the
        // same exchange styling whatever it held before.
        helper.setText(R.id.exchange, "兑换");
        // addOnClickListener sends taps on the exchange view to the OnItemChildClickListener set
        // on this adapter, together with the row position.
        helper.addOnClickListener(R.id.exchange);


    }
}
