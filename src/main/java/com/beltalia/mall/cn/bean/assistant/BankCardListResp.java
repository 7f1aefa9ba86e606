/*
 * Response holder with a code string and a list of cards; each card carries Name, Pic and LinkHttp
 * as strings.
 */
package com.beltalia.mall.cn.bean.assistant;

import java.util.List;

/**
 * Credit cards of a bank (GetCardList); LinkHttp is the card's page.
 */
public class BankCardListResp {

    private String code;
    /**
     * Null until setData runs, so passing it straight to an adapter can hand over null.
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

    /**
     * A static nested class, so it can be created without an outer instance; Pic feeds
     * BankCardAdapter's image and Name its text.
     */
    public static class DataBean {

        private String Name;
        private String Pic;
        private String LinkHttp;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getLinkHttp() {
            return LinkHttp;
        }

        public void setLinkHttp(String LinkHttp) {
            this.LinkHttp = LinkHttp;
        }
    }
}
