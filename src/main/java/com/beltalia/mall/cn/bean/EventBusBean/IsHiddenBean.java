/*
 * Event payload with one int; a fresh instance holds 0, which is neither of the listed values.
 */
package com.beltalia.mall.cn.bean.EventBusBean;

/**
 * 首页显示状态：1 显示，2 隐藏
 */
public class IsHiddenBean {

    private int isHidden;

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }
}
