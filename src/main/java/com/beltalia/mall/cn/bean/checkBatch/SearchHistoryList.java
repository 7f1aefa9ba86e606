/*
 * Response holder with a code string and a list of past queries, each with PinPaiName, PiHao,
 * ProDate and ExpDate.
 */
package com.beltalia.mall.cn.bean.checkBatch;

import java.util.List;

/**
 * The user's batch-number queries (QueryHistory).
 */
public class SearchHistoryList {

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
     * Has the same four fields as SeatchDetail.DataBean, but the two classes are separate, so a
     * change to one does not reach the other.
     */
    public static class DataBean {

        private String PinPaiName;
        private String PiHao;
        /**
         * ProDate and ExpDate are plain Strings; no date parsing is done here, so their format is
         * whatever was stored.
         */
        private String ProDate;
        private String ExpDate;

        public String getPinPaiName() {
            return PinPaiName;
        }

        public void setPinPaiName(String PinPaiName) {
            this.PinPaiName = PinPaiName;
        }

        public String getPiHao() {
            return PiHao;
        }

        public void setPiHao(String PiHao) {
            this.PiHao = PiHao;
        }

        public String getProDate() {
            return ProDate;
        }

        public void setProDate(String ProDate) {
            this.ProDate = ProDate;
        }

        public String getExpDate() {
            return ExpDate;
        }

        public void setExpDate(String ExpDate) {
            this.ExpDate = ExpDate;
        }
    }
}
