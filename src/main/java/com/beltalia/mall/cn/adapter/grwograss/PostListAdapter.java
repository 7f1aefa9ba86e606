/*
 * Renders post entries into adapter_post_adapter rows: a top image loaded through ImageLoadUtils,
 * then the title and author text.
 */
package com.beltalia.mall.cn.adapter.grwograss;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.growgrass.PostListResp;

import java.util.List;

public class PostListAdapter extends BaseQuickAdapter<PostListResp.DataBean, BaseViewHolder> {


    public PostListAdapter(@Nullable List<PostListResp.DataBean> data) {
        super(R.layout.adapter_post_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostListResp.DataBean item) {
        // mContext is the context BaseQuickAdapter stores when it creates the view holders, so it
        // is set by the time convert runs. icon_epmty404 is passed to ImageLoadUtils together with
        // the pic URL.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.topImg), R.drawable.icon_epmty404, item.getPic());
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.name, item.getAuthor());
    }
}
