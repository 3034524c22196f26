/*
 * Holds one commodity of a series and formats its flavor and price text for the IFlavor interface.
 * Each bean keeps a link to its owning SeriesCommodityGroup, which that group sets through
 * childReference. getSeriesId follows three parent links upward and yields null if any of them is
 * unset. The price-and-unit label is built on the first units() call and then cached.
 */
package com.melrovan.commonlib.bean.mall

import java.math.BigDecimal
import java.math.RoundingMode

data class SeriesCommodityBean(
    val id: String,
    val numId: String,
    val title: String?,
    val bindType: String,
    val mainPicUrl: String,
    val top: Int,
    val categoryId: String,
    val flavorId: String,
    var flavorName: String?,
    val flavorTuneName: String?,  //风味提示
    val flavorDescription: String?, //口味描述
    val discountBeforePrice: String?,
    val discountAfterPrice: String?,
    val units: String?      // 单位

) : IFlavor {

    var parent: SeriesCommodityGroup? = null

    private var priceUnits: String? = null
    override fun flavorName(): String {
        return if (flavorName.isNullOrEmpty()) "" else flavorName!!
    }

    override fun flavorTuneName(): String {
        // Wraps the tune name in full-width brackets, so "sweet" becomes "（sweet）".
        return if (flavorTuneName.isNullOrEmpty()) "" else "（$flavorTuneName" + "）"
    }

    override fun units(): String {
        if (priceUnits == null) {
            val builder = StringBuilder()
            val beforePrice = if (discountBeforePrice.isNullOrEmpty()) "0" else discountBeforePrice!!
            val price = BigDecimal(beforePrice).setScale(2, RoundingMode.HALF_UP)
            // A price is shown only when it is positive, so "12.345" with units "box" gives
            // "￥12.35/box", while an empty or "0" price gives "/box"; a non-numeric price makes
            // BigDecimal throw NumberFormatException.
            if (price.compareTo(BigDecimal.ZERO) == 1)
                builder.append("￥${BigDecimal(beforePrice).setScale(2, RoundingMode.HALF_UP).toPlainString()}")
            if (!units.isNullOrEmpty())
                builder.append("/$units")
            priceUnits = builder.toString()
        }
        return if (priceUnits.isNullOrEmpty()) "" else priceUnits!!
    }

    fun childReference(seriesGroupInfo: SeriesCommodityGroup) {
        this.parent = seriesGroupInfo
    }

    fun getSeriesId(): String? {
        return parent?.parent?.parent?.id
    }
}
