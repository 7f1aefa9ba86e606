/*
 * Carries one parsed reply as plain data with no logic: a code string and a list of DataBean rows,
 * each row holding four string values (PointMonth, Info, Addtime, JiFen), with a getter and setter
 * for each value.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of GetPointLog: the user's point records, newest first.
 */
public class IntegralRecord {

    private String code;
    /**
     * Null until setData runs; nothing in this class supplies an empty list in its place.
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
        private String PointMonth;
        private String Info;
        private String Addtime;
        /**
         * Kept as a String, so any arithmetic on it needs parsing first.
         */
        private String JiFen;

        public String getPointMonth() {
            return PointMonth;
        }

        public void setPointMonth(String PointMonth) {
            this.PointMonth = PointMonth;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public String getJiFen() {
            return JiFen;
        }

        public void setJiFen(String JiFen) {
            this.JiFen = JiFen;
        }
    }
}
