package com.alnolio.app.widget

import android.content.Context
import com.alnolio.app.bean.ActivityInfoModel

/**
 * The goods detail's promotion popup: the gifts of the goods' activities.
 */
class PromotionPopup(context: Context, giftModels: List<ActivityInfoModel>) : GoodsDetailListPopup(context, "促销") {
    init {
        setRows(giftModels.map { "赠品  " + (it.title ?: "") })
    }
}
