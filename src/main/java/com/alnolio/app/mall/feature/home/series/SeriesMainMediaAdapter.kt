/*
 * Supplies the pages of the main banner carousel. Each page is a full-size, center-cropped
 * ImageView made in onCreateHolder, and onBindView loads the item's picUrl into it with Glide.
 * Unlike SeriesCommodityAdapter, it sets a placeholder but no separate error image.
 */
package com.alnolio.app.mall.feature.home.series

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melrovan.commonlib.bean.mall.MainBannerBean
import com.alnolio.app.mall.R
import com.youth.banner.adapter.BannerAdapter

class SeriesMainMediaAdapter(private val mContext: Context, bannerList: List<MainBannerBean>) :
    BannerAdapter<MainBannerBean, SeriesMainMediaAdapter.BannerViewHolder>(bannerList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

    override fun onBindView(holder: BannerViewHolder, data: MainBannerBean, position: Int, size: Int) {
        /**
         * Glide is bound to mContext, the context given at construction. DiskCacheStrategy.ALL
         * keeps both the source and the transformed image on disk.
         */
        Glide.with(mContext).load(data.picUrl)
            .placeholder(R.mipmap.default_img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)
    }
}
