/*
 * Holds a code string and a list of DataBean records, each with five text fields: Pic, Name,
 * ShowHttp, LinkHttp and Infor, all reached through plain getters and setters with no checks.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 商城详情（取第一条）
 */
public class MallDetailResp {

    private String code;
    /**
     * The list may be null or empty, so code reading its first element must check both, or it gets
     * a NullPointerException or an IndexOutOfBoundsException.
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

        private String Pic;
        private String Name;
        /**
         * ShowHttp and LinkHttp are independent fields; setting one never changes the other.
         */
        private String ShowHttp;
        private String LinkHttp;
        private String Infor;

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShowHttp() {
            return ShowHttp;
        }

        public void setShowHttp(String ShowHttp) {
            this.ShowHttp = ShowHttp;
        }

        public String getLinkHttp() {
            return LinkHttp;
        }

        public void setLinkHttp(String LinkHttp) {
            this.LinkHttp = LinkHttp;
        }

        public String getInfor() {
            return Infor;
        }

        public void setInfor(String Infor) {
            this.Infor = Infor;
        }
    }
}
