package com.alnolio.app.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.bean.GoodItemVO

/**
 * Goods cards of the legacy lists: picture, title and lowest price; a tap opens the goods detail.
 * In the top list (HOME_TOP_TYPE) each card also shows its rank.
 */
class HomeGoodItemAdapter @JvmOverloads constructor(layoutResId: Int, data: List<GoodItemVO>? = null) :
    BaseQuickAdapter<GoodItemVO, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    private var type = HOME_GRID_TYPE

    fun setType(type: Int) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder, item: GoodItemVO) {
        helper.setText(R.id.good_name, item.title)
            .setText(R.id.good_price, "￥${item.minPrice}")
            .setGone(R.id.top_text, type == HOME_TOP_TYPE)
        if (type == HOME_TOP_TYPE) helper.setText(R.id.top_text, "TOP${helper.layoutPosition + 1}")
        Glide.with(mContext).load(item.mainPicUrl).into(helper.getView<ImageView>(R.id.good_image))
        helper.itemView.setOnClickListener { GoodsDetailActivity.open(mContext, item.numId) }
    }

    companion object {
        const val HOME_GRID_TYPE = 0
        const val HOME_NEW_TYPE = 1
        const val HOME_TOP_TYPE = 2
    }
}
