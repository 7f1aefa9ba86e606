/*
 * Response holder with a code string and a list of comments, each with Avatar, NickName, AddTime,
 * ZanCount and Contents as Strings.
 */
package com.beltalia.mall.cn.bean.home;

import java.util.List;

/**
 * 文章评论列表
 */
public class CommentListResp {

    private String code;
    /**
     * Null until setData runs; the list keeps the order it was given, with no sorting by AddTime
     * here.
     */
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

        private String Avatar;
        private String NickName;
        private String AddTime;
        /**
         * As in AtrategyDetailResp, ZanCount is a String, so showing it needs no conversion but
         * raising it needs parsing first.
         */
        private String ZanCount;
        private String Contents;

        /**
         * Avatar is a plain String; the class neither loads nor checks it.
         */
        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getZanCount() {
            return ZanCount;
        }

        public void setZanCount(String ZanCount) {
            this.ZanCount = ZanCount;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }
    }
}
