/*
 * Displays point records as a mixed list of title rows and detail rows. BaseMultiItemQuickAdapter
 * reads each item's getItemType and inflates the layout registered for that type in the
 * constructor. convert then switches on the holder's view type to cast the item and fill the
 * matching views.
 */
package com.beltalia.mall.cn.adapter.my;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.cm.cn.utils.CommonUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.IntegralRecordDetailItem;
import com.beltalia.mall.cn.bean.IntegralRecordTitleItem;

import java.util.List;

public class IntegralRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item's getItemType must return one of these values so that a layout is found for it.
     */
    public static final int TYPE_LEVEL_Title = 0;
    public static final int TYPE_LEVEL_Detail = 1;

    public IntegralRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_Title, R.layout.item_record_title);
        addItemType(TYPE_LEVEL_Detail, R.layout.item_record_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_Title:
                // Title rows must be IntegralRecordTitleItem instances, or this cast throws.
                IntegralRecordTitleItem item_title = (IntegralRecordTitleItem) item;
                helper.setText(R.id.title, item_title.getName());
                break;
            case TYPE_LEVEL_Detail:
                IntegralRecordDetailItem item_detail = (IntegralRecordDetailItem) item;
                // When the detail is reported empty, the views are left untouched and keep
                // whatever text the recycled holder last showed.
                if (CommonUtils.isEmpty(item_detail)) {
                    return;
                }
                helper.setText(R.id.tv_detail, item_detail.getDetail());
                helper.setText(R.id.tv_time, item_detail.getTime());
                helper.setText(R.id.tv_score, item_detail.getScore());

                break;
        }
    }

}
