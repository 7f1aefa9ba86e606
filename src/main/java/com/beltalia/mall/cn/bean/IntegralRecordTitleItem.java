/*
 * Holds a name with no setter and reports TYPE_LEVEL_Title on every call; that value selects the
 * adapter's title layout.
 */
package com.beltalia.mall.cn.bean;

import com.beltalia.mall.cn.adapter.my.IntegralRecordAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A month title row of IntegralRecordAdapter.
 */
public class IntegralRecordTitleItem implements MultiItemEntity {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return IntegralRecordAdapter.TYPE_LEVEL_Title;
    }
}
