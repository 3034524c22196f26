package com.alnolio.app.brand

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R

/**
 * The channels a brand authorizes, one name a row.
 */
class BrandChannelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_brand_channel) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_demo_span, item)
    }
}
