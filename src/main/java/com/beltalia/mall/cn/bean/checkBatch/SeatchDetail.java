/*
 * Response holder whose data is one query result object rather than a list, with PinPaiName,
 * PiHao, ProDate and ExpDate as Strings.
 */
package com.beltalia.mall.cn.bean.checkBatch;

/**
 * Result of a batch-number query (PiHaoQuery).
 */
public class SeatchDetail {

    private String code;
    /**
     * Null until setData runs, so a reply without data leaves getData returning null.
     */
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

    /**
     * Its fields match SearchHistoryList.DataBean one for one, yet the two types are distinct and
     * cannot be assigned to each other.
     */
    public static class DataBean {

        private String PinPaiName;
        private String PiHao;
        /**
         * Dates are kept as text, with no parsing done here.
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
