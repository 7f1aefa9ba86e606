package com.beltalia.mall.cn.bean.my;

/**
 * Reply with a code and a msg only.
 */
public class Auth {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
