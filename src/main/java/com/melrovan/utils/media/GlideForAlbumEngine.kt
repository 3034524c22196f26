/*
 * Implements the album picker's ImageEngine with Glide, with one lazily created instance handed
 * out by createGlideEngine. Every entry point checks isAlive first, because Glide.with throws for
 * a destroyed activity, so a late picker callback would otherwise crash.
 */
package com.melrovan.utils.media

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.melrovan.utils.SizeUtils

/**
 * Loads the album picker's images with Glide. Requests are skipped for a context whose activity
 * is already finishing or destroyed.
 */
class GlideForAlbumEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!isAlive(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!isAlive(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!isAlive(context)) return
        // Album covers decode as bitmaps at 180x180, and sizeMultiplier 0.5 halves that to about
        // 90x90 before the centre crop and the 8dp rounded corners.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!isAlive(context)) return
        // Grid cells load at 200x200 pixels and are centre-cropped, so memory per cell stays
        // bounded however large the source is.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!isAlive(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!isAlive(context)) return
        Glide.with(context).resumeRequests()
    }

    private fun isAlive(context: Context): Boolean {
        // Any context that is not an activity, such as the Application, counts as alive.
        val activity = context as? android.app.Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    companion object {
        private val instance by lazy { GlideForAlbumEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideForAlbumEngine = instance
    }
}
