package com.alnolio.app.bean

/**
 * A goods card of the legacy lists (brand page, new goods, categories).
 */
data class GoodItemVO(
    val numId: String?,
    val title: String?,
    val mainPicUrl: String?,
    val minPrice: String?,
    val maxPrice: String?
)
