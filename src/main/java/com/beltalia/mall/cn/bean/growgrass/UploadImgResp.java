/*
 * Response holder whose data is one object carrying PicUrl as a single String.
 */
package com.beltalia.mall.cn.bean.growgrass;

/**
 * Reply of UploadPics: the URLs of the kept pictures in PicUrl.
 */
public class UploadImgResp {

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

        /**
         * One String, null until set; the class does not split it into separate URLs.
         */
        private String PicUrl;

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }
    }
}
