/*
 * Holds a code string and a list of DataBean records, each with an int ID and six strings:
 * RealName, Tel, ProvName, CityName, AreaName and Detail. The address stays in four separate parts
 * and nothing here joins them, so code needing a single line must concatenate them itself.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of GetAddressList: the user's delivery addresses.
 */
public class AddressListResp {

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
         * Primitive int, so a record with no ID set reads 0.
         */
        private int ID;
        private String RealName;
        /**
         * Tel is a String, so leading zeros and symbols such as "+" are kept; no format check is
         * made.
         */
        private String Tel;
        private String ProvName;
        private String CityName;
        private String AreaName;
        /**
         * Detail is independent of the three region fields above and may be null on its own.
         */
        private String Detail;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getProvName() {
            return ProvName;
        }

        public void setProvName(String ProvName) {
            this.ProvName = ProvName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }
    }
}
