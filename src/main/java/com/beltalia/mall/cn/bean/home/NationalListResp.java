/*
 * Holds a code string and a list of DataBean records, each an int ID with one Pics string; ID
 * reads 0 until set.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 国家馆国家列表
 */
public class NationalListResp {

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

        private int ID;
        /**
         * Pics holds one String, not a collection, and nothing here splits it.
         */
        private String Pics;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPics() {
            return Pics;
        }

        public void setPics(String Pics) {
            this.Pics = Pics;
        }
    }
}
