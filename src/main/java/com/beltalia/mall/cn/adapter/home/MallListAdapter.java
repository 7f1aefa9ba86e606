/*
 * Shows malls as adapter_mall rows, each with an image and the mall name.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.MallListResp;

import java.util.List;

public class MallListAdapter extends BaseQuickAdapter<MallListResp.DataBean, BaseViewHolder> {
    public MallListAdapter(@Nullable List<MallListResp.DataBean> data) {
        super(R.layout.adapter_mall, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MallListResp.DataBean item) {
        // shape_img_bg is passed to ImageLoadUtils for the mall image, whereas the other list
        // adapters pass icon_epmty404.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.img), R.drawable.shape_img_bg, item.getPic());
        helper.setText(R.id.shopName, item.getName());
    }

}
