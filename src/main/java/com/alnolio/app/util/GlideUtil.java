package com.alnolio.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading with Glide for the older screens: a url into an ImageView, optionally with a
 * placeholder / error picture.
 */
public class GlideUtil {

    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImageViewResource(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
