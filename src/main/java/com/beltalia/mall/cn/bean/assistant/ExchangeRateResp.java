/*
 * Response holder whose data is one object with six converted amounts, one field each for USD,
 * HKD, EUR, GBP, AUD and JPY.
 */
package com.beltalia.mall.cn.bean.assistant;

/**
 * Converted amounts of HuiLvQuery, one per currency.
 */
public class ExchangeRateResp {

    private String code;
    /**
     * A single DataBean rather than a list; it is null when never set.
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
     * Each field is null until its setter runs, so a currency that is left out stays null rather
     * than zero.
     */
    public static class DataBean {

        /**
         * Amounts are Strings, so a screen shows them exactly as given. Arithmetic needs parsing
         * first, and non-numeric text makes that throw NumberFormatException.
         */
        private String reUSD;
        private String reHKD;
        private String reEUR;
        private String reGBP;
        private String reAUD;
        private String reJPY;

        public String getReUSD() {
            return reUSD;
        }

        public void setReUSD(String reUSD) {
            this.reUSD = reUSD;
        }

        public String getReHKD() {
            return reHKD;
        }

        public void setReHKD(String reHKD) {
            this.reHKD = reHKD;
        }

        public String getReEUR() {
            return reEUR;
        }

        public void setReEUR(String reEUR) {
            this.reEUR = reEUR;
        }

        public String getReGBP() {
            return reGBP;
        }

        public void setReGBP(String reGBP) {
            this.reGBP = reGBP;
        }

        public String getReAUD() {
            return reAUD;
        }

        public void setReAUD(String reAUD) {
            this.reAUD = reAUD;
        }

        public String getReJPY() {
            return reJPY;
        }

        public void setReJPY(String reJPY) {
            this.reJPY = reJPY;
        }
    }
}
