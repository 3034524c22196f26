package com.alnolio.app.util

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.alnolio.app.R
import com.alnolio.app.bean.BannerVO

/**
 * A store banner page: the banner's picture, loaded into an image sized to the banner (width and
 * height in pixels; a size of 0 or less keeps the layout's own).
 */
class NetworkImageHolderView(itemView: View, private val width: Int, private val height: Int) :
    Holder<BannerVO>(itemView) {
    private var imageView: ImageView? = null

    init {
        initView(itemView)
    }

    override fun initView(itemView: View) {
        imageView = itemView.findViewById(R.id.circle_banner_image)
        if (width > 0 && height > 0) {
            imageView?.layoutParams?.width = width
            imageView?.layoutParams?.height = height
        }
    }

    override fun updateUI(data: BannerVO) {
        GlideUtil.setImage(itemView.context, data.picUrl, imageView)
    }
}
