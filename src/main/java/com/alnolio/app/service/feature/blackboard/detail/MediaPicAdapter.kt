/*
 * Feeds a list of image URLs into a banner, one page per URL. Each page is a full-size ImageView
 * with a white background, and Glide loads the URL into it.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alnolio.app.service.R
import com.youth.banner.adapter.BannerAdapter

class MediaPicAdapter(val imageUrls: List<String>) :
    BannerAdapter<String, MediaPicAdapter.ImageHolder>(imageUrls) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // The holder's root view is the ImageView itself, which ImageHolder depends on when it
        // casts.
        return ImageHolder(ImageView(parent!!.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(parent.context, R.color.white))
        })
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        // Glide.with on the item view ties the request to the screen that holds it; into on a
        // recycled holder replaces that holder's earlier load.
        Glide.with(holder.itemView)
            .load(data)
            .into(holder.imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds only because onCreateHolder always builds an ImageView as the root.
         */
        var imageView: ImageView = view as ImageView
    }
}
