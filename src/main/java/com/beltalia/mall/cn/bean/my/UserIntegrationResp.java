/*
 * Holds a code and a single DataBean whose only value, Point, is a String; showing it needs no
 * conversion, but adding or comparing points needs parsing first.
 */
package com.beltalia.mall.cn.bean.my;

/**
 * Reply of GetMyJiFen: the user's total points.
 */
public class UserIntegrationResp {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String Point;

        public String getPoint() {
            return Point;
        }

        public void setPoint(String Point) {
            this.Point = Point;
        }
    }
}
