/*
 * Banner adapter that shows each drawable resource id as a full-size, center-cropped image;
 * holders are built in code rather than inflated, and Glide loads the id on bind.
 */
package com.alnolio.app.service.feature.indoor

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class InnerBannerAdapter(datas: List<Int>) : BannerAdapter<Int, InnerBannerVh>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): InnerBannerVh {
        // A non-null parent is required here; the assertion throws if the banner passes null.
        val iv = ImageView(parent!!.context)
        iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return InnerBannerVh(iv)
    }

    override fun onBindView(holder: InnerBannerVh, data: Int?, position: Int, size: Int) {
        Glide.with(holder.iv).load(data).into(holder.iv)
    }
}
