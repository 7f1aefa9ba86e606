/*
 * Gives the EasyPhotos picker one shared Glide-backed image engine, which loads each photo path
 * straight into the given ImageView.
 */
package com.beltalia.mall.cn.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 相册用 Glide 显示图片
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * Lazily creates the single instance; synchronized against two first callers.
     */
    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
