/*
 * Holds one grid cell's thumbnail address, which NineGridView passes to the image loader.
 */
package com.beltalia.mall.cn.widget.ninegridview;

/**
 * 九宫格的一项：显示的缩略图（原图地址和调用方数据不用）
 */
public class NineGridBean {

    private String thumbUrl;

    public NineGridBean(String thumbUrl, String originUrl, Object javaBean) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
