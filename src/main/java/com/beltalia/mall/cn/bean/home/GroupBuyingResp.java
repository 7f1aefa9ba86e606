/*
 * Holds a code string and a list of DataBean records with nine fields each: Pic, Title, Contents,
 * TuanGouJia, YuanJia, BaoYou, Memo, EndTime and LinkUrl. Only BaoYou is numeric; the rest are
 * stored as text, so none of the prices or the end time are parsed or checked here.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 当前团购
 */
public class GroupBuyingResp {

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

    /**
     * Static nested class, so records can be created without an outer instance; it has no ID
     * field, unlike several sibling records.
     */
    public static class DataBean {

        private String Pic;
        private String Title;
        private String Contents;
        private String TuanGouJia;
        private String YuanJia;
        /**
         * BaoYou is an int and defaults to 0 when never set, so an absent value reads the same as
         * an explicit 0.
         */
        private int BaoYou;
        private String Memo;
        private String EndTime;
        private String LinkUrl;

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            // The parameter shadows the field, so this. is needed; without it the assignment would
            // write the parameter to itself and leave Pic null.
            this.Pic = Pic;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getTuanGouJia() {
            return TuanGouJia;
        }

        public void setTuanGouJia(String TuanGouJia) {
            this.TuanGouJia = TuanGouJia;
        }

        public String getYuanJia() {
            return YuanJia;
        }

        public void setYuanJia(String YuanJia) {
            this.YuanJia = YuanJia;
        }

        public int getBaoYou() {
            return BaoYou;
        }

        public void setBaoYou(int BaoYou) {
            this.BaoYou = BaoYou;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
}
