package com.alnolio.app.msg.activity

/**
 * 商品详情-规格
 */
data class GPGoodsDetailSku(
    val skuId: String,
    val skuCode: String,
    val specification: String,
    val storage: Int,
    val statusEnum: String?,
    val price1: String,
    val innerBuyPrice: String,
    val picUrl: String?,
    val canBuyCount: Int,
    var selected: Boolean = false,
    var integral: String? = null
) {
}
