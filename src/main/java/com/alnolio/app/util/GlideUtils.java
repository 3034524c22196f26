/*
 * Loads a url into an ImageView with Glide: as is, cropped to a circle, center-cropped with all
 * corners rounded by a dp radius, or center-cropped with only the top corners rounded by a pixel
 * radius.
 */
package com.alnolio.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melrovan.utils.SizeUtils;

/**
 * Glide loads in the shapes the screens use: plain, circle (avatars), rounded corners (dp), and
 * rounded top corners only (px).
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }

    /**
     * The dp radius becomes pixels through SizeUtils.dp2px. CenterCrop runs before the rounding,
     * so the corners are cut on the cropped picture that fills the view.
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView imageView, int radiusDp) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radiusDp)))
                .into(imageView);
    }

    /**
     * GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
     * only the top two are rounded. radiusPx is not converted.
     */
    public static void loadTopCornerImage(Context context, String url, ImageView imageView, int radiusPx) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new GranularRoundedCorners(radiusPx, radiusPx, 0, 0))
                .into(imageView);
    }
}
