package com.beltalia.mall.cn.widget.ninegridview;

/**
 * 九宫格的一项：缩略图、原图地址，以及调用方自己的数据
 */
public class NineGridBean {

    private String thumbUrl;
    private String originUrl;
    private Object javaBean;

    public NineGridBean(String thumbUrl, String originUrl, Object javaBean) {
        this.thumbUrl = thumbUrl;
        this.originUrl = originUrl;
        this.javaBean = javaBean;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public Object getJavaBean() {
        return javaBean;
    }
}
