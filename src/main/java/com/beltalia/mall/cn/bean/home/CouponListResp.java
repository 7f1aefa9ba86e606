/*
 * Carries a reply made of a code string and a list of records, each a nested DataBean holding ID,
 * Pic, Title and SubTitle as text. Every member is a plain getter or setter with no checks, so a
 * value comes back exactly as set and anything never set stays null.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListResp {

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

        /**
         * ID is a String here rather than an int as in several sibling beans, so it keeps whatever
         * text is given, with no numeric conversion.
         */
        private String ID;
        private String Pic;
        private String Title;
        private String SubTitle;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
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

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }
    }
}
