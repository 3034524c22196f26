/*
 * Represents an item bought with points, carrying its cash price, points cost and text helpers for
 * showing them.
 */
package com.melrovan.data.model

import java.math.BigDecimal

data class ScoreBuyItem(
    val skuId: String,
    val displayName: String,
    val price: String,//现金价格
    val quantityPerPurchase: Int,
    val picUrl: String,
    val points: Int = 0,
    val showDailyPrice:String? = null,
    val bindType: String,
    val memberDayType: String,
    val activitySkuId: String?,
) {

    private var bigPrice:BigDecimal? = null

    private fun getBigPrice() : BigDecimal{
        if (bigPrice == null) {
            bigPrice = BigDecimal(price).stripTrailingZeros()
        }
        return bigPrice!!
    }

    /**
     * Returns the price string exactly as received, with no numeric formatting applied.
     */
    fun fPrice():String{
        return price
    }

    fun fScore():String{
        return "$points"
    }

    fun fDailyPrice():String{
        // A null showDailyPrice is shown as "0", so the label reads 日常价0元.
        return "日常价${showDailyPrice ?: "0"}元"
    }
}
