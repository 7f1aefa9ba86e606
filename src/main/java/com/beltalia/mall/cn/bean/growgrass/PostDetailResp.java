/*
 * Response holder whose data is one post, with Pic, Title, Author and Contents as Strings plus
 * three int counts.
 */
package com.beltalia.mall.cn.bean.growgrass;

/**
 * A post's detail (GetCePingDetails); data is one object.
 */
public class PostDetailResp {

    private String code;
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

    public static class DataBean {

        private String Pic;
        private String Title;
        private String Author;
        private String Contents;
        /**
         * Counts are ints: the screen adds to them on like and collect.
         */
        private int ZanCount;
        /**
         * CollectCount and PingLunCount are ints too, and each reads 0 when never set.
         */
        private int CollectCount;
        private int PingLunCount;

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public int getZanCount() {
            return ZanCount;
        }

        /**
         * The setter takes the new total, not a change. A like on a post showing 12 is stored as
         * setZanCount(getZanCount() + 1), giving 13.
         */
        public void setZanCount(int ZanCount) {
            this.ZanCount = ZanCount;
        }

        public int getCollectCount() {
            return CollectCount;
        }

        /**
         * A collect works the same way: 4 becomes 5 through setCollectCount(getCollectCount() +
         * 1).
         */
        public void setCollectCount(int CollectCount) {
            this.CollectCount = CollectCount;
        }

        public int getPingLunCount() {
            return PingLunCount;
        }

        /**
         * PingLunCount follows the same pattern; the class does not clamp or check any count.
         */
        public void setPingLunCount(int PingLunCount) {
            this.PingLunCount = PingLunCount;
        }
    }
}
