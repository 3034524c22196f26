package com.alnolio.app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * Shows a url in an ImageView; a default picture id of -1 means no placeholder.
 */
public class ImageLoaderUtil {

    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        if (defaultRes != -1) {
            request = request.placeholder(defaultRes).error(defaultRes);
        }
        request.into(imageView);
    }
}
