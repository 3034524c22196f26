/*
 * Loads images into ImageView widgets through Glide, using the app instance from RoopyApp as the
 * request context in every call. The URL loaders use one drawable resource as both the placeholder
 * and the error image. When the URL is null or empty, they load that resource directly instead.
 * The two cover loaders read a single frame from a video URL: one into a normal Glide view target,
 * and one as a full-size Bitmap through a custom ViewTarget.
 */
package com.alnolio.app.msg.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alnolio.app.R;
import com.alnolio.app.RoopyApp;

public class GlideUtil {
    /**
     * Same as setImage, except that override(width, height) makes Glide decode to that size
     * instead of the view's measured size.
     */
    public static void setImageOverrideSize(String url, ImageView imageView, int errorAndPlaceholder,int width,int height){
        if(!TextUtils.isEmpty(url)){
            Glide.with(RoopyApp.getInstance()).load(url).placeholder(errorAndPlaceholder).override(width,height).error(errorAndPlaceholder).into(imageView);
        }else {
            showDrawableImage(imageView,errorAndPlaceholder);
        }
    }
    public static void setImage(String url, ImageView imageView, int errorAndPlaceholder){
        if(!TextUtils.isEmpty(url)){
            Glide.with(RoopyApp.getInstance()).load(url).placeholder(errorAndPlaceholder).error(errorAndPlaceholder).into(imageView);
        }else {
            showDrawableImage(imageView,errorAndPlaceholder);
        }
    }

    /**
     * Loads the resource id through Glide rather than setting it on the view directly. Glide then
     * replaces any earlier request on this view, so a slow URL load cannot finish later and
     * overwrite it.
     */
    public static void showDrawableImage(ImageView iv,int drawableRes){
        Glide.with(RoopyApp.getInstance()).load((drawableRes))
                .into(iv);
    }

    public static void loadCover(ImageView imageView, String videoUrl){
        // Glide takes the frame time in microseconds, so 1000000 picks the frame one second into
        // the video. centerCrop fills the view, and default_img covers both loading and failure.
        Glide.with(RoopyApp.getInstance())
                .load(videoUrl)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(R.mipmap.default_img)
                                .placeholder(R.mipmap.default_img)
                )
                .into(imageView);
    }

    /**
     * Decodes the same one-second frame as a Bitmap at its original size (SIZE_ORIGINAL) rather
     * than the view size. onResourceReady then sets it on the view by hand.
     */
    public static void loadOriginalCover(ImageView imageView, String videoUrl){
        Glide.with(RoopyApp.getInstance())
                .asBitmap()
                .load(videoUrl)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(R.mipmap.default_img)
                                .placeholder(R.mipmap.default_img)
                                .override(Target.SIZE_ORIGINAL)
                )
                .into(new ViewTarget<ImageView, Bitmap>(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        // After Glide clears the request it may reuse the bitmap, so the view has
                        // to drop its reference here.
                        imageView.setImageDrawable(null);
                    }
                });
    }


}
