/*
 * Goods record with item, merchant and price range fields, all held as Strings.
 */
package com.alnolio.app.msg.fragment

data class ChooseGoodsBean(
    val itemId: String,
    val picUrl: String,
    val numId: String,
    val itemName: String,
    val merchantName: String,
    val minPrice: String,
    val maxPrice: String
)
