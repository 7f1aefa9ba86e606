/*
 * Binds items to the same adapter_like_adapter tile layout that LikeAdapter uses, filling its
 * topImg view and its redeem text.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.MoreAtrategyResp;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<MoreAtrategyResp.DataBean, BaseViewHolder> {

    public MoreAdapter(@Nullable List<MoreAtrategyResp.DataBean> data) {
        // Sharing LikeAdapter's layout means the topImg and redeem view IDs used in convert must
        // exist in adapter_like_adapter.
        super(R.layout.adapter_like_adapter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MoreAtrategyResp.DataBean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.topImg), R.drawable.icon_epmty404, item.getPic());
        helper.setText(R.id.redeem, item.getTitle() + " " + item.getTitle());


    }
}
