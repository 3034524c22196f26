/*
 * Holds one goods discount detail, with condition defaulting to empty.
 */
package com.alnolio.app.bean

/**
 * 商品抵现明细
 */
data class DiscountGoodsItem(
    val type: String,
    val amount: String,
    val condition: String = ""
) {
    companion object {
        const val GOODS = "GOODS"
    }
}
