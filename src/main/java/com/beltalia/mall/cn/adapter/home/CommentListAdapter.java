/*
 * Binds comments to adapter_comment rows: the avatar image, nickname, time, like count and comment
 * text.
 */
package com.beltalia.mall.cn.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.CommentListResp;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListResp.DataBean, BaseViewHolder> {
    public CommentListAdapter(@Nullable List<CommentListResp.DataBean> data) {
        super(R.layout.adapter_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListResp.DataBean item) {
        // Unlike the other list adapters, this avatar load passes an extra trailing argument, 1,
        // to ImageLoadUtils.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.headerImg), R.drawable.icon_epmty404, item.getAvatar(), 1);
        // Appending "" makes the int count a String, so setText shows the number instead of
        // treating it as a string resource ID.
        helper.setText(R.id.nickname, item.getNickName())
                .setText(R.id.time, item.getAddTime())
                .setText(R.id.zanComment, item.getZanCount() + "")
                .setText(R.id.commentContent, item.getContents());
    }
}
