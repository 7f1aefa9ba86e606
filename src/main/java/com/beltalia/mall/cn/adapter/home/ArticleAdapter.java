/*
 * Fills the shared adapter_product row layout with strategy-article data: cover image, title, like
 * and collect counts, mall name and add time.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.StrategyArticleResp;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<StrategyArticleResp.DataBean, BaseViewHolder> {
    public ArticleAdapter(@Nullable List<StrategyArticleResp.DataBean> data) {
        super(R.layout.adapter_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyArticleResp.DataBean item) {
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.img), R.drawable.icon_epmty404, item.getPic());
        // The money view here shows getRecordCount after "¥ ", so a count of 12 reads "¥ 12". The
        // other counts go through String.valueOf, because BaseViewHolder.setText with an int
        // argument looks up a string resource ID instead of showing the number.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.money, "¥ " + item.getRecordCount())
                .setText(R.id.fabulous, String.valueOf(item.getZanCount()))
                .setText(R.id.collect, String.valueOf(item.getCollectCount()))
                .setText(R.id.shopName, item.getMallName())
                .setText(R.id.time, item.getAddTime());
    }
}
