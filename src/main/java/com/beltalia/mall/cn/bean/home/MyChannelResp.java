/*
 * Holds a code string and a list of DataBean records, each a long ID paired with a Name string.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 频道列表（我的频道 / 更多频道）
 */
public class MyChannelResp {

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

        /**
         * ID is a long here, while sibling records use int or String, so values from this class
         * need a cast or conversion before mixing with those.
         */
        private long ID;
        private String Name;

        public long getID() {
            return ID;
        }

        public void setID(long ID) {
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
