/*
 * Holds a code string and a list of DataBean records, each pairing a Title with a LinkUrl, both
 * text.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 新手海淘
 */
public class NoviceHaiTaoResp {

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
     * No ID field, so records can only be told apart by their Title and LinkUrl values.
     */
    public static class DataBean {

        private String Title;
        /**
         * LinkUrl is stored as given; no URL form or non-null check is applied.
         */
        private String LinkUrl;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
}
