/*
 * Binds each entry of EvaluationListResp into adapter_like_adapter, with its picture in topImg and
 * its title in the view with id redeem.
 */
package com.beltalia.mall.cn.adapter.assistant;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.assistant.EvaluationListResp;

import java.util.List;

/**
 * Review cards (picture and title) in the same layout as LikeAdapter.
 */
public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationListResp.DataBean, BaseViewHolder> {
    public EvaluationListAdapter(@Nullable List<EvaluationListResp.DataBean> data) {
        super(R.layout.adapter_like_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListResp.DataBean item) {
        // Pic is loaded through ImageLoadUtils with icon_epmty404 passed alongside it.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.topImg), R.drawable.icon_epmty404, item.getPic());
        // The layout's text view is redeem, so the title goes there; ID is left unbound.
        helper.setText(R.id.redeem, item.getTitle());
    }
}
