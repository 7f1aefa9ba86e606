/*
 * Response holder whose data is one brand object holding its Name and its whole size table as one
 * Contents string.
 */
package com.beltalia.mall.cn.bean.assistant;

/**
 * A brand's size detail (GetSizeDetails): its name and the size table as text.
 */
public class SizeDetailResp {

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

        private String Name;
        /**
         * Contents is a single String; any table structure inside it is left to the screen that
         * shows it.
         */
        private String Contents;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }
    }
}
