/*
 * Holds a code string and a list of DataBean records, each with an int ID and seven text fields:
 * Pic, Title, CurrentPrice, ZanCount, CollectCount, MallName and AddTime. The outer class only
 * stores the list reference it is given, and each record is filled field by field through its
 * setters.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 折扣列表（最新、精选、分类、国家馆、搜索结果）
 */
public class DiscountList {

    private String code;
    /**
     * getData returns this same list object, so a change made through one holder's reference shows
     * up for every other holder of it.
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

        /**
         * Being a primitive int, ID reads 0 when never set, which cannot be told apart from a real
         * 0.
         */
        private int ID;
        private String Pic;
        private String Title;
        private String CurrentPrice;
        /**
         * ZanCount and CollectCount are kept as text, so any arithmetic on them needs a parse that
         * this class does not do.
         */
        private String ZanCount;
        private String CollectCount;
        private String MallName;
        private String AddTime;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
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

        public String getZanCount() {
            return ZanCount;
        }

        public void setZanCount(String ZanCount) {
            this.ZanCount = ZanCount;
        }

        public String getCollectCount() {
            return CollectCount;
        }

        public void setCollectCount(String CollectCount) {
            this.CollectCount = CollectCount;
        }

        public String getMallName() {
            return MallName;
        }

        public void setMallName(String MallName) {
            this.MallName = MallName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
