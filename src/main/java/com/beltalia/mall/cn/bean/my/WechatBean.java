/*
 * Holds a code and a list of DataBean rows, each a WeiXinNick and WeiXinNo string pair; because
 * the reply arrives as a list, a caller wanting one account has to pick a row, and an empty list
 * leaves nothing to show.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of GetWeiXinInfo: the WeChat account to follow.
 */
public class WechatBean {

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
        private String WeiXinNick;
        private String WeiXinNo;

        public String getWeiXinNick() {
            return WeiXinNick;
        }

        public void setWeiXinNick(String WeiXinNick) {
            this.WeiXinNick = WeiXinNick;
        }

        public String getWeiXinNo() {
            return WeiXinNo;
        }

        public void setWeiXinNo(String WeiXinNo) {
            this.WeiXinNo = WeiXinNo;
        }
    }
}
