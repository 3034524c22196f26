/*
 * Binds one BrandThemeBannerVO to a ConvenientBanner page: initView looks up the banner ImageView,
 * and updateUI loads the item's appPicUrl into it through GlideUtil.
 */
package com.alnolio.app.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.bean.BrandThemeBannerVO

class BraandImageHolderView(itemView: View) : Holder<BrandThemeBannerVO>(itemView) {
    private var imageView: ImageView? = null
    override fun initView(itemView: View) {
        imageView = itemView.findViewById(R.id.circle_banner_image)
    }

    override fun updateUI(data: BrandThemeBannerVO) {
        // imageView is set only in initView, so that call must come before this one.
        GlideUtil.setImage(MzdkApplication.getInstance() as Context, data.appPicUrl, imageView)
    }
}
