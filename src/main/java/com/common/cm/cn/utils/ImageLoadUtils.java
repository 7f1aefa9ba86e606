/*
 * Glide helpers that load a URL into an image view, showing the given resource while loading and
 * when loading fails.
 */
package com.common.cm.cn.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载网络图片，resId 为占位图和失败图
 */
public class ImageLoadUtils {

    public static void loadImage(Context context, ImageView imageView, int resId, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(resId).error(resId)).into(imageView);
    }

    /**
     * @param type 1：圆形头像
     */
    public static void loadImage(Context context, ImageView imageView, int resId, String url, int type) {
        RequestOptions options = new RequestOptions().placeholder(resId).error(resId);
        // Only type 1 crops the image to a circle; any other value loads it uncropped.
        if (type == 1) {
            options = options.circleCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
