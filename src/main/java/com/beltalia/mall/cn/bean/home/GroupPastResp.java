/*
 * Holds a code string and a list of DataBean records, each carrying five text fields: Pic, Title,
 * Memo, TuanGouJia and AddTime. Nothing is parsed or validated, so prices and times stay as
 * whatever strings were set.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 往期团购
 */
public class GroupPastResp {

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
     * Shares the names Pic, Title, Memo and TuanGouJia with GroupBuyingResp.DataBean but is a
     * distinct class, so one cannot be passed where the other is expected without copying fields
     * across.
     */
    public static class DataBean {

        private String Pic;
        private String Title;
        private String Memo;
        private String TuanGouJia;
        private String AddTime;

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

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getTuanGouJia() {
            return TuanGouJia;
        }

        public void setTuanGouJia(String TuanGouJia) {
            this.TuanGouJia = TuanGouJia;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
