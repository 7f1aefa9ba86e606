/*
 * Maps a reply into a code string and a list of DataBean rows, each with an ID, a Pic and a Name
 * as strings plus a Selected flag; the class only stores and returns these values.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of XingQuFenLeiList: the interests, the user's own selected.
 */
public class InterestList {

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
         * A String here, unlike the int ID in PublishList, so comparisons must use equals rather
         * than ==.
         */
        private String ID;
        private String Pic;
        private String Name;
        /**
         * A primitive boolean, so it reads false whenever the flag is absent from the reply.
         */
        private boolean Selected;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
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

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }
    }
}
