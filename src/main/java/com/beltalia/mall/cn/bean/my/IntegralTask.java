/*
 * Holds a code string and a list of DataBean rows whose only value is a boolean Status; rows carry
 * no identifier, so a row is told apart only by its position in the list.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of JiFenTaskList: whether each of the six point tasks is done.
 */
public class IntegralTask {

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
        private boolean Status;

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }
    }
}
