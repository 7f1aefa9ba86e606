/*
 * Serializable id and name pair, so lists of it fit in a Bundle; with no equals override, list
 * lookups match only the same object.
 */
package com.beltalia.mall.cn.widget.label;

import java.io.Serializable;

/**
 * 频道标签
 */
public class Label implements Serializable {

    private long id;
    private String name;

    public Label(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
