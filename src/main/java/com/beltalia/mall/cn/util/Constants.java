/*
 * One shared static int that screens set and read; it starts at 0.
 */
package com.beltalia.mall.cn.util;

public class Constants {

    /**
     * 1：登录或资料变更后，"我的"页需要刷新
     */
    public static int refreshMyFragment = 0;
}
