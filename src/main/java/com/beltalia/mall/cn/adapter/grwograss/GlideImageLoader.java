/*
 * Backs the nine-grid image widget with Glide, loading a URL into an ImageView either at the size
 * Glide measures or at a size the caller gives.
 */
package com.beltalia.mall.cn.adapter.grwograss;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltalia.mall.cn.widget.ninegridview.INineGridImageLoader;

public class GlideImageLoader implements INineGridImageLoader {

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView, int width, int height) {
        // override(width, height) makes Glide load at that pixel size instead of waiting to
        // measure the ImageView.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height)).into(imageView);
    }
}
