/*
 * Shows interest choices with a picture, a name and a check mark. The mark's visibility follows
 * each item's isSelected flag, so selection state lives on the data items, and a redraw after
 * changing them updates the marks.
 */
package com.beltalia.mall.cn.adapter.my;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.my.InterestList;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class InterestListAdapter extends BaseQuickAdapter<InterestList.DataBean, BaseViewHolder> {
    public InterestListAdapter(@Nullable List<InterestList.DataBean> data) {
        super(R.layout.item_interest_item, data);
    }

    public InterestListAdapter(@Nullable List<InterestList.DataBean> data, ConcurrentHashMap<Integer, Boolean> isSelectedMap) {
        super(R.layout.item_interest_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestList.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoadUtils.loadImage(mContext, img, R.drawable.icon_epmty404, item.getPic());
        helper.setText(R.id.tv_detail, item.getName());
        // Both branches set visibility because holders are reused; setting only VISIBLE would
        // leave the mark on a recycled row whose item is not selected.
        if (item.isSelected()) {

            helper.getView(R.id.img_choose).setVisibility(View.VISIBLE);
        } else {

            helper.getView(R.id.img_choose).setVisibility(View.GONE);
        }

    }
}
