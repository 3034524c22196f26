/*
 * Describes one search result item: ids, images, status, sales figures, prices, and optional
 * deduction and integral values.
 */
package com.melrovan.commonlib.bean

data class SearchItemBean(
    val id: String,
    val numId: String,
    val title: String,
    val picUrl: String,
    val mainPicUrl: String,
    val bindType: String,
    val statusEnum: String,
    val totalSalesCount: Int,
    val totalSalesCountText: String,
    @Deprecated("热卖接口换discountAfterPrice")
    val minPrice: String,
    @Deprecated("热卖接口换discountBeforePrice")
    val maxPrice: String,
    val discountAfterPrice: String,
    val discountBeforePrice: String?,
    val top: Int?,
    val sequence: Int,
    val deductionRatioMax: String?,
    val deductionAmountMax: String?,
    val maxCredit: String,
    val integral: String?
)
