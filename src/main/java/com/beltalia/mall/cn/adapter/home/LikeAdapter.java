/*
 * Binds items to adapter_like_adapter tiles, each with a top image and one text line.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.MayLikeResp;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<MayLikeResp.DataBean, BaseViewHolder> {

    public LikeAdapter(@Nullable List<MayLikeResp.DataBean> data) {
        super(R.layout.adapter_like_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MayLikeResp.DataBean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.topImg), R.drawable.icon_epmty404, item.getPic());
        // Title and current price share the single redeem view, separated by one space. For
        // example, "Mask" and "59" read "Mask 59".
        helper.setText(R.id.redeem, item.getTitle() + " " + item.getCurrentPrice());
    }
}
