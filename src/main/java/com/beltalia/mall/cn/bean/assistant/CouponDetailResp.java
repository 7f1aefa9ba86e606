/*
 * Response holder whose data is a single coupon object rather than a list, so getData returns one
 * DataBean or null.
 */
package com.beltalia.mall.cn.bean.assistant;

/**
 * A coupon of GetYouHuiQuanDetails: its title and code.
 */
public class CouponDetailResp {

    /**
     * This top-level code is separate from QuanMa inside DataBean, and the two are easy to
     * confuse.
     */
    private String code;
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

        private String Title;
        private String QuanMa;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getQuanMa() {
            return QuanMa;
        }

        public void setQuanMa(String QuanMa) {
            this.QuanMa = QuanMa;
        }
    }
}
