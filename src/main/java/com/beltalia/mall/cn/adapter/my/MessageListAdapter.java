/*
 * Fills each message row with its picture, type title, add time and contents, all taken from one
 * MessageItem entry in item_message_item.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.MessageItem;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageItem.DataBean, BaseViewHolder> {
    public MessageListAdapter(@Nullable List<MessageItem.DataBean> data) {
        super(R.layout.item_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem.DataBean item) {
        ImageView img_msg = helper.getView(R.id.img_msg);
        ImageLoadUtils.loadImage(mContext, img_msg, R.drawable.icon_epmty404, item.getPic());
        helper.setText(R.id.tv_title, item.getMsgTypeTitle());
        // Appending "" makes the add time text whatever its type, and a null object shows as the
        // word null.
        helper.setText(R.id.tv_time, item.getAddTime() + "").setText(R.id.tv_detail, item.getContents());
    }
}
