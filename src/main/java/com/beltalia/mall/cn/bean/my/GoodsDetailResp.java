/*
 * Holds a code string, a msg string and a single DataBean with Pic, Title, UsePoint and Contents,
 * all text. Unlike the list replies, data is one object or null, so there is no empty case beyond
 * null.
 */
package com.beltalia.mall.cn.bean.my;

/**
 * Reply of GetLiPinDetails: one gift.
 */
public class GoodsDetailResp {

    private String code;
    /**
     * msg sits beside code at the top level, so a reply can carry text even while data stays null.
     */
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
        private String Pic;
        private String Title;
        /**
         * UsePoint is a String; numeric use needs a parse first.
         */
        private String UsePoint;
        private String Contents;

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

        public String getUsePoint() {
            return UsePoint;
        }

        public void setUsePoint(String UsePoint) {
            this.UsePoint = UsePoint;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }
    }
}
