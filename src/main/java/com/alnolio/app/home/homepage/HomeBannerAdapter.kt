package com.alnolio.app.home.homepage

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melrovan.commonlib.data.entity.DefaultActive
import com.alnolio.app.R
import com.youth.banner.adapter.BannerAdapter

/**
 * Loads each banner entry's picture URL into a full-size, center-cropped ImageView for the banner
 * carousel. The holder is just the ImageView built in code, and binding loads the picture through
 * Glide.
 */
class HomeBannerAdapter(
    private val mContext: Context,
    bannerList: List<DefaultActive>,
) : BannerAdapter<DefaultActive, HomeBannerAdapter.BannerViewHolder>(bannerList) {

    /**
     * The root view is the ImageView itself, so no layout is inflated.
     */
    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(ImageView(parent.context).apply {
            // MATCH_PARENT on both axes fills the banner page.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindView(holder: BannerViewHolder, data: DefaultActive, position: Int, size: Int) {
        // Glide is bound to the constructor context rather than the holder's view. Both original
        // and transformed images are cached on disk, and a default image shows until the load
        // finishes.
        Glide.with(mContext).load(data.picUrl)
            .placeholder(R.mipmap.default_img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)
    }
}
