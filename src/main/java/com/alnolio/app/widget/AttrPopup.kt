package com.alnolio.app.widget

import android.content.Context
import com.alnolio.app.bean.GoodsDetailData

/**
 * The goods detail's attribute popup: every property of the goods as "key: value".
 */
class AttrPopup(context: Context, detailData: GoodsDetailData) : GoodsDetailListPopup(context, "商品属性") {
    init {
        setRows(detailData.itemVO.propertiesList.map { "${it.key}: ${it.value}" })
    }
}
