/*
 * Holds a code string and a list of DataBean records, each with only an Info string and an Addtime
 * string.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of GetDuiHuanList: the user's exchange records.
 */
public class ExchangeRecodeResp {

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
        private String Info;
        /**
         * Spelled Addtime, so its accessors are getAddtime and setAddtime, not the getAddTime used
         * by the beans in the home package.
         */
        private String Addtime;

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
    }
}
