package com.beltalia.mall.cn.bean.assistant;

/**
 * One size category in the left list; isChoose is 1 for the chosen one.
 */
public class CheckSizeLeftList {

    private String category;
    private String id;
    private int isChoose;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
