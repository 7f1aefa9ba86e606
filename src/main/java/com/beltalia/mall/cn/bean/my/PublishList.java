/*
 * Stores a code string and a list of DataBean rows, each with an int ID, a Pic, an AddTime and a
 * Title; no validation or derived values live here.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of MyFaTieList: the user's posts.
 */
public class PublishList {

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
         * Primitive int: a post without an ID in the reply is read as 0, and passing it on as a
         * string parameter needs String.valueOf or similar.
         */
        private int ID;
        private String Pic;
        private String AddTime;
        private String Title;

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

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
