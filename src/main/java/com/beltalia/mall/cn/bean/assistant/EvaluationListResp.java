/*
 * Response holder with a code string and a list of entries, each with an int ID, a Title and a
 * Pic.
 */
package com.beltalia.mall.cn.bean.assistant;

import java.util.List;

/**
 * Reviews of GetCePingList; ID is the strategy id the detail screen opens.
 */
public class EvaluationListResp {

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
         * Unlike the String IDs of the other assistant responses, ID is an int, so a value that is
         * never set reads as 0.
         */
        private int ID;
        private String Title;
        private String Pic;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }
    }
}
