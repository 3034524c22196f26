/*
 * Binds a SeriesProductItemBean to item_series_product. It shows the main picture with its top
 * corners rounded by 10dp converted to pixels, the title, an optional monthly top-rank label, the
 * sale price from minPrice, the struck-through price from maxPrice and the sales count.
 */
package com.alnolio.app.home.series

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.util.XPopupUtils
import com.alnolio.app.R
import com.alnolio.app.ext.singlePrice
import com.alnolio.app.util.GlideUtils

class SeriesProductAdapter(list:List<SeriesProductItemBean>?) : BaseQuickAdapter<SeriesProductItemBean, BaseViewHolder>(R.layout.item_series_product,list) {

    override fun convert(helper: BaseViewHolder, item: SeriesProductItemBean) {
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvRank = helper.getView<TextView>(R.id.tv_rank)
        val tvSalePrice = helper.getView<TextView>(R.id.tv_sale_price)
        val tvOriginPrice = helper.getView<TextView>(R.id.tv_origin_price)
        val tvSaleCount = helper.getView<TextView>(R.id.tv_sale_count)

        GlideUtils.loadTopCornerImage(mContext, item.mainPicUrl, ivPic, XPopupUtils.dp2px(mContext, 10f))
        tvName.text = item.title
        // The rank label is set when top is non-null and cleared otherwise.
        tvRank.text = ""
        item.top?.let {
            tvRank.text = "本店当月热销top$it"
        }
        // The sale price string goes through singlePrice before display, while the struck-through
        // price only gets the currency sign as a prefix.
        tvSalePrice.text = ("￥" + item.minPrice).singlePrice()
        tvOriginPrice.text = "￥" + item.maxPrice
        // This adds the strike-through flag to the paint's flags so the original price is drawn struck through.
        tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvSaleCount.text = "${item.totalSalesCount}人已买"
    }
}
