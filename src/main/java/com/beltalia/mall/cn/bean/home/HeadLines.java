/*
 * Holds a code string and a list of DataBean records that each carry only a Title string; the list
 * stays null until setData is called.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 首页滚动头条
 */
public class HeadLines {

    private String code;
    /**
     * An empty list and a null list are both possible and are stored exactly as given.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Title;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
