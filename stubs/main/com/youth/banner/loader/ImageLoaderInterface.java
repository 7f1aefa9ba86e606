// Stands in for youth Banner's ImageLoaderInterface: makes a banner's image views and fills them.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, ImageView imageView);

    ImageView createImageView(Context context);
}
