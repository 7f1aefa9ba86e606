/*
 * Event payload that pairs a brand's id and name with the isChoose flag; the flag is 0 and both
 * strings are null until their setters run.
 */
package com.beltalia.mall.cn.bean.EventBusBean;

/**
 * 选中的品牌：isChoose 为 1 表示已选
 */
public class ChooseBrandBean {

    private int isChoose;
    private String brandId;
    private String brandName;

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
