/*
 * Shows the user's published entries with a picture, the title, and the add date split into a day
 * field and a month/year field.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.PublishList;

import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<PublishList.DataBean, BaseViewHolder> {
    public MyPublishAdapter(@Nullable List<PublishList.DataBean> data) {
        super(R.layout.adapter_my_publish, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishList.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoadUtils.loadImage(mContext, img, R.drawable.shape_img_bg, item.getPic());
        // addTime is "year-month-day"
        String[] split = item.getAddTime().split("-");
        // addTime must hold at least three dash-separated parts, or split[2] throws; for parts Y,
        // M and D, the day view shows D and the month view shows M/Y.
        helper.setText(R.id.day, split[2] + "").
                setText(R.id.month, split[1] + "/" + split[0])
                .setText(R.id.content, item.getTitle());
    }
}
