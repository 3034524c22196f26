/*
 * Binds each ChooseBrandBean to a brand row showing the logo, name, price range with country, and
 * introduction. Tapping the row's send view copies the bean into a Brand2Attachment and wraps it
 * in a result Intent. The adapter then sets that Intent as the OK result of the hosting activity
 * and finishes the activity. It reaches that activity through the BrandFragment passed to its
 * constructor.
 */
package com.alnolio.app.msg.fragment

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.business.session.extension.Brand2Attachment
import com.alnolio.app.R
import com.alnolio.app.util.GlideUtil
import java.io.Serializable

class BrandAdapter(val fragment: BrandFragment, list: List<ChooseBrandBean>?) : BaseQuickAdapter<ChooseBrandBean, BaseViewHolder>(
    R.layout.item_brand_choose_msg, list
) {

    override fun convert(helper: BaseViewHolder, item: ChooseBrandBean) {

        val brandImage = helper.getView<ImageView>(R.id.brand_image)
        val brandName = helper.getView<TextView>(R.id.brand_name)
        val brandPrice = helper.getView<TextView>(R.id.brand_price)
        val tvSend = helper.getView<TextView>(R.id.tv_send)
        val brandDesc = helper.getView<TextView>(R.id.tv_brand_desc)
        GlideUtil.loadImage(mContext, item.logoUrl, brandImage)
        brandName.text = "${item.chName} "
        // Price line reads min-max then country: minPrice "100", maxPrice "300" and countryName
        // "Italy" give the currency sign followed by " 100-300 | Italy".
        brandPrice.text = "\uffe5 ${item.minPrice}-${item.maxPrice} | ${item.countryName}"
        brandDesc.text = "${item.introduction} "

        helper.addOnClickListener(R.id.tv_send)

        // Return the chosen brand to the calling activity as a message attachment
        tvSend.setOnClickListener {


            val intent = Intent()

            // Every bean field except brandAuthorize is copied, so brandAuthorize does not travel
            // with the result.
            val brandCustomAttachment = Brand2Attachment()
            brandCustomAttachment.brandId = item.brandId
            brandCustomAttachment.numId = item.numId
            brandCustomAttachment.logoUrl = item.logoUrl
            brandCustomAttachment.enName = item.enName
            brandCustomAttachment.chName = item.chName
            brandCustomAttachment.country = item.country
            brandCustomAttachment.countryName = item.countryName
            brandCustomAttachment.introduction = item.introduction
            brandCustomAttachment.minPrice = item.minPrice
            brandCustomAttachment.maxPrice = item.maxPrice
            // Whoever reads this result must use the keys "type" (here 102) and "data_brand".
            intent.putExtra("type", 102)
            intent.putExtra("data_brand", (brandCustomAttachment as Serializable))

            // The result is set before finish so it is delivered when the activity closes;
            // requireActivity throws if the fragment is no longer attached.
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            fragment.requireActivity().finish()
        }
    }
}
