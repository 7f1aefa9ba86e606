/*
 * Response holder with a code string and a list of size categories, each with an ID and a Name,
 * both strings.
 */
package com.beltalia.mall.cn.bean.assistant;

import java.util.List;

/**
 * Size categories of SizeClassOneList.
 */
public class CheckSizeOneResp {

    private String code;
    /**
     * Null until setData runs.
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

    public static class DataBean {

        /**
         * ID is a String, so comparing categories needs equals rather than ==.
         */
        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
