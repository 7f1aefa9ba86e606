/*
 * Holds a code string and a list of DataBean records, each a Pic string paired with a LinkUrl
 * string, both stored as given without checks.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 首页广告图
 */
public class HomeBannerResp {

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

        private String Pic;
        /**
         * LinkUrl is plain text; nothing here checks that it forms a valid URL or is non-null.
         */
        private String LinkUrl;

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
}
