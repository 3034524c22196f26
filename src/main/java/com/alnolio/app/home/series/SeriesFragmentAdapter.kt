/*
 * Binds each HomeItem to item_series_home by loading its appPicUrl into iv_pic with a corner
 * radius of 12, using the owning fragment's context for the image load.
 */
package com.alnolio.app.home.series

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.util.GlideUtils

class SeriesFragmentAdapter(private val fragment: SeriesFragment,list:List<HomeItem>) : BaseQuickAdapter<HomeItem, BaseViewHolder>(R.layout.item_series_home,list) {

    override fun convert(helper: BaseViewHolder, item: HomeItem) {
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        GlideUtils.loadRoundCornerImage(fragment.context, item.appPicUrl,ivPic, 12)
    }
}
