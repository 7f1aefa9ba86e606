/*
 * Holds a code string and a list of DataBean records, each with an int ID, a Title and a
 * CurrentPrice string. The class fixes no list size; it may hold any number of records, including
 * none.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 上一篇 / 下一篇
 */
public class LastAndNextResp {

    private String code;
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

        private int ID;
        private String Title;
        /**
         * CurrentPrice stays text, so no number format is enforced here.
         */
        private String CurrentPrice;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCurrentPrice() {
            return CurrentPrice;
        }

        public void setCurrentPrice(String CurrentPrice) {
            this.CurrentPrice = CurrentPrice;
        }
    }
}
