/*
 * Loads images with Glide, and each request is bound to the view's lifecycle through
 * Glide.with(imageView). The named placeholder forms and the Int top-corner form delegate to the
 * methods that build the request.
 */
package com.melrovan.commonlib.utis

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melrovan.commonlib.R

/**
 * Image loading on Glide. model is a url or a drawable resource id; corner radii are in px.
 * Unless named otherwise, a grey placeholder shows while loading and on failure. A null view
 * gets nothing.
 */
object GlideUtils {

    /**
     * Serves as both the placeholder and the error drawable wherever no id is passed, except in
     * loadImageWithoutPlaceHolder.
     */
    private val placeholder = R.drawable.img_placeholder_commonlib

    @JvmStatic
    fun loadImage(context: Context?, model: Any?, imageView: ImageView?) {
        imageView ?: return
        // Because it is also the error drawable, a failed or null model leaves the grey
        // placeholder rather than a blank view.
        Glide.with(imageView).load(model).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadImageWithoutPlaceHolder(context: Context?, model: Any?, imageView: ImageView?) {
        imageView ?: return
        // With no placeholder or error drawable, the view stays empty while loading and after a
        // failure.
        Glide.with(imageView).load(model).into(imageView)
    }

    @JvmStatic
    @JvmOverloads
    fun loadCircleImage(context: Context?, model: Any?, imageView: ImageView?, @DrawableRes placeholderId: Int = placeholder) {
        imageView ?: return
        // CircleCrop takes the largest centred circle, so a 300x200 image becomes a 200 px circle.
        Glide.with(imageView).load(model).transform(CircleCrop())
            .placeholder(placeholderId).error(placeholderId).into(imageView)
    }

    @JvmStatic
    fun loadCircleImageWithPlaceheHolder(context: Context?, model: Any?, imageView: ImageView?, @DrawableRes placeholderId: Int) {
        loadCircleImage(context, model, imageView, placeholderId)
    }

    @JvmStatic
    fun loadRoundCornerImage(context: Context?, model: Any?, imageView: ImageView?, radius: Int) {
        loadRoundCornerImageWithPlaceHolder(context, model, imageView, radius, placeholder)
    }

    @JvmStatic
    fun loadRoundCornerImageWithPlaceHolder(
        context: Context?, model: Any?, imageView: ImageView?, radius: Int, @DrawableRes placeholderId: Int
    ) {
        imageView ?: return
        // RoundedCorners rejects a radius below 1, so a radius of 0 becomes 1 px. CenterCrop runs
        // first, so the corners are cut from the image already cropped to the view's size.
        Glide.with(imageView).load(model).transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
            .placeholder(placeholderId).error(placeholderId).into(imageView)
    }

    /**
     * Only the two top corners rounded.
     */
    @JvmStatic
    fun loadTopCornerImage(context: Context?, model: Any?, imageView: ImageView?, radius: Float) {
        imageView ?: return
        // The radii go top-left, top-right, bottom-right, bottom-left, so the two bottom corners
        // stay square.
        Glide.with(imageView).load(model).transform(CenterCrop(), GranularRoundedCorners(radius, radius, 0f, 0f))
            .placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadTopCornerImage(context: Context?, model: Any?, imageView: ImageView?, radius: Int) {
        loadTopCornerImage(context, model, imageView, radius.toFloat())
    }
}
