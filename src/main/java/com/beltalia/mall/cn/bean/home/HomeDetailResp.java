/*
 * Unlike the list replies beside it, this class holds a code string and a single DataBean, so data
 * is one record or null. The record has an int ClassID and ten text fields: Pic, Title,
 * TuiJianRen, MallName, AddTime, Contents, LinkUrl, ZanCount, CollectCount and PingLunCount. Each
 * member is a direct getter or setter with no validation or conversion.
 */
package com.beltalia.mall.cn.bean.home;

/**
 * 折扣详情
 */
public class HomeDetailResp {

    private String code;
    /**
     * One record rather than a List: readers index nothing and have no empty case to handle, only
     * null when unset.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * As a primitive int, ClassID reads 0 until set, so a missing value and a real 0 look
         * alike.
         */
        private int ClassID;
        private String Pic;
        private String Title;
        private String TuiJianRen;
        private String MallName;
        private String AddTime;
        private String Contents;
        private String LinkUrl;
        /**
         * ZanCount, CollectCount and PingLunCount are all strings, so totals or comparisons need a
         * parse first; in plain string order "12" sorts before "9".
         */
        private String ZanCount;
        private String CollectCount;
        private String PingLunCount;

        public int getClassID() {
            return ClassID;
        }

        public void setClassID(int ClassID) {
            this.ClassID = ClassID;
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

        public String getTuiJianRen() {
            return TuiJianRen;
        }

        public void setTuiJianRen(String TuiJianRen) {
            this.TuiJianRen = TuiJianRen;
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

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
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

        public String getPingLunCount() {
            return PingLunCount;
        }

        public void setPingLunCount(String PingLunCount) {
            this.PingLunCount = PingLunCount;
        }
    }
}
