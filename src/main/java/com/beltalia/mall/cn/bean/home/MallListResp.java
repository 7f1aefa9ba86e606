/*
 * Holds a code string and a list of DataBean records, each pairing an int ID with Pic and Name
 * strings.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 商城列表
 */
public class MallListResp {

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
     * Has no constructor of its own, so a new record starts with ID 0 and null strings and is
     * filled through the setters.
     */
    public static class DataBean {

        /**
         * Primitive int, so a record never given an ID reports 0.
         */
        private int ID;
        private String Pic;
        private String Name;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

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
    }
}
