/*
 * Holds a code, a msg and one DataBean with Pic, NickName and Tel as strings and Sex as an int;
 * getters and setters only, with data left null until setData runs.
 */
package com.beltalia.mall.cn.bean.my;

/**
 * Reply of GetMyInfo: the user's profile.
 */
public class UserInfoResp {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String Pic;
        private String NickName;
        /**
         * Kept as text, so leading zeros and any formatting survive intact.
         */
        private String Tel;
        /**
         * Primitive int: an absent value reads as 0, so it cannot be told apart from a sent 0;
         * what each number means is not defined here.
         */
        private int Sex;

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }
    }
}
