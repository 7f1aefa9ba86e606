/*
 * Event payload holding one int flag, which reads 0 until setChangeChannel is called.
 */
package com.beltalia.mall.cn.bean.EventBusBean;

/**
 * 频道编辑完成：1 表示首页要重新读取频道
 */
public class ChangeChannel {

    private int changeChannel;

    public int getChangeChannel() {
        return changeChannel;
    }

    public void setChangeChannel(int changeChannel) {
        this.changeChannel = changeChannel;
    }
}
