/*
 * Serves as one shape for two kinds of reply: a code string and a list of DataBean rows, each with
 * an int MsgType, its MsgTypeTitle, a Pic, an AddTime and Contents, stored without checks or
 * derived values.
 */
package com.beltalia.mall.cn.bean.my;

import java.util.List;

/**
 * Reply of MessageList (one row per message type) and MessageDetails (the messages of a type).
 */
public class MessageItem {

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
         * A primitive int, so a missing value reads as 0, and that 0 cannot be told apart from a
         * type sent as 0.
         */
        private int MsgType;
        private String MsgTypeTitle;
        private String Pic;
        /**
         * Kept as text; any ordering or formatting of times is left to callers.
         */
        private String AddTime;
        private String Contents;

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public String getMsgTypeTitle() {
            return MsgTypeTitle;
        }

        public void setMsgTypeTitle(String MsgTypeTitle) {
            this.MsgTypeTitle = MsgTypeTitle;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }
    }
}
