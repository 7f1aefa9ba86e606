/*
 * Holds a code, a msg and a single DataBean (not a list) whose only value is PicUrl; one object
 * type serves both replies named above, and data stays null when a reply carries none.
 */
package com.beltalia.mall.cn.bean.my;

/**
 * Reply of UploadAvatar and EditMyInfo.
 */
public class UploadImg {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String PicUrl;

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }
    }
}
