package com.beltalia.mall.cn.bean.growgrass;

/**
 * One picture of the UploadPics "param" array: its type and its Base64 bytes.
 */
public class UploadImgBean {

    private String ext;
    private String pic;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
