/*
 * Supplies the pages of a banner carousel of commodities. The list goes to BannerAdapter.
 * onCreateHolder builds a full-size, center-cropped ImageView for each page, and onBindView loads
 * the item's mainPicUrl into it with Glide.
 */
package com.alnolio.app.mall.feature.home.series

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melrovan.commonlib.bean.mall.SeriesCommodityBean
import com.alnolio.app.mall.R
import com.youth.banner.adapter.BannerAdapter

class SeriesCommodityAdapter(private val mContext: Context, commodityList: List<SeriesCommodityBean>) :
    BannerAdapter<SeriesCommodityBean, SeriesCommodityAdapter.BannerViewHolder>(commodityList) {

    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: SeriesCommodityBean, position: Int, size: Int) {
        // The default image shows while loading and also if loading fails. DiskCacheStrategy.ALL
        // keeps both the source and the transformed image on disk, so pages seen again can load
        // from cache.
        Glide.with(mContext).load(data.mainPicUrl)
            .placeholder(R.mipmap.default_img)
            .error(R.mipmap.default_img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)
    }
}
