/*
 * Response holder with a code string and one page of posts, each with an int ID and Pic, Title and
 * Author strings; the page number is not recorded here.
 */
package com.beltalia.mall.cn.bean.growgrass;

import java.util.List;

/**
 * One page of posts of a class (GetFaTieList).
 */
public class PostListResp {

    private String code;
    /**
     * Null until setData runs; nothing in the class tells which page it holds.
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
         * An int that reads 0 when never set; PostDetailResp has no ID field, so this is the only
         * post ID kept in these classes.
         */
        private int ID;
        private String Pic;
        private String Title;
        private String Author;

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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }
    }
}
