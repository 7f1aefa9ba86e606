/*
 * Renders each CheckSizeLeftList as a category row in adapter_search and colours it by its
 * isChoose flag. To move the selection, change the flags and refresh the adapter.
 */
package com.beltalia.mall.cn.adapter.assistant;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.assistant.CheckSizeLeftList;

import java.util.List;

/**
 * Size categories, one per row; the chosen one is red on white.
 */
public class CheckSizeLeftAdapter extends BaseQuickAdapter<CheckSizeLeftList, BaseViewHolder> {
    public CheckSizeLeftAdapter(@Nullable List<CheckSizeLeftList> data) {
        super(R.layout.adapter_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckSizeLeftList item) {
        // Only exactly 1 counts as chosen; 0 or any other value draws the row as not chosen.
        boolean chosen = item.getIsChoose() == 1;
        TextView category = (TextView) helper.getView(R.id.searchName);
        category.setText(item.getCategory());
        // Both text colour and background are set on every bind, so a recycled row never keeps the
        // chosen colours of the item it showed before.
        category.setTextColor(ContextCompat.getColor(mContext, chosen ? R.color.haiTaoColoPrimary : R.color.color55));
        category.setBackgroundColor(ContextCompat.getColor(mContext, chosen ? R.color.white : R.color.assistantGrey));
    }
}
