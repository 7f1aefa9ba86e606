/*
 * Read-only row holding detail, time and score. getItemType returns TYPE_LEVEL_Detail on every
 * call, and the multi-type adapter uses it to pick the detail layout.
 */
package com.beltalia.mall.cn.bean;

import com.beltalia.mall.cn.adapter.my.IntegralRecordAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A point detail row of IntegralRecordAdapter.
 */
public class IntegralRecordDetailItem implements MultiItemEntity {

    /**
     * No constructor or setter assigns these fields, so they stay null unless filled reflectively.
     */
    private String detail;
    private String time;
    private String score;

    public String getDetail() {
        return detail;
    }

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    @Override
    public int getItemType() {
        return IntegralRecordAdapter.TYPE_LEVEL_Detail;
    }
}
