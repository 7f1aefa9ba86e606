/*
 * Holds one server reply: a status made of success, code and msg, plus a list of DataBean rows.
 * Each row describes one article with its mall, title, picture, price, time and counts. Every
 * method is a plain getter or setter, with no checks or conversion.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

public class CollectList {

    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Null until setData runs, so callers must check for null before iterating. setData keeps the
     * caller's list reference, so later changes to that list show through getData.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so rows can be created without a CollectList instance. A mapper that
     * binds by field name would match these capitalized spellings exactly, so renaming a field
     * changes which key fills it.
     */
    public static class DataBean {

        /**
         * ID and ChannelID are ints and read 0 when never set, while ArticleID and MallID are
         * Strings and read null.
         */
        private int ID;
        private int ChannelID;
        private String ArticleID;
        private String MallID;
        private String MallName;
        private String Title;
        private String Pic;
        /**
         * The price, time and both counts are kept as text, so any arithmetic means the caller has
         * to parse them and handle null or non-numeric values.
         */
        private String CurrentPrice;
        private String AddTime;
        private String ZanCount;
        private String CollectCount;
        /**
         * Unlike the other fields this one is lowercase and sits on each row rather than on the
         * reply, so every row carries its own value.
         */
        private int recordCount;

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getChannelID() {
            return ChannelID;
        }

        public void setChannelID(int ChannelID) {
            this.ChannelID = ChannelID;
        }

        public String getArticleID() {
            return ArticleID;
        }

        public void setArticleID(String ArticleID) {
            this.ArticleID = ArticleID;
        }

        public String getMallID() {
            return MallID;
        }

        public void setMallID(String MallID) {
            this.MallID = MallID;
        }

        public String getMallName() {
            return MallName;
        }

        public void setMallName(String MallName) {
            this.MallName = MallName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getCurrentPrice() {
            return CurrentPrice;
        }

        public void setCurrentPrice(String CurrentPrice) {
            this.CurrentPrice = CurrentPrice;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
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
    }


}
