/*
 * Shows the user's comments: each row loads the entry's picture and writes the comment contents,
 * the add time and the entry's title.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.CommentList;

import java.util.List;

public class MyCommentsAdapter extends BaseQuickAdapter<CommentList.DataBean, BaseViewHolder> {
    public MyCommentsAdapter(@Nullable List<CommentList.DataBean> data) {
        super(R.layout.adapter_my_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentList.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        // shape_img_bg is passed as the drawable argument here, where the product adapters pass
        // icon_epmty404.
        ImageLoadUtils.loadImage(mContext, img, R.drawable.shape_img_bg, item.getPic());
        // The comment text goes to commentDetail, while the title goes to the content view.
        helper.setText(R.id.commentDetail, item.getContents()).
                setText(R.id.commentTime, item.getAddTime())
                .setText(R.id.content, item.getTitle());
    }
}
