package com.alnolio.app.msg.activity

import java.io.Serializable

/**
 * Serializable so it can be put in a Bundle; only customPrice is mutable.
 */
data class GPSkuItem(
    val skuId: String, // sku id
    val skuCode: String, // sku 编码
    val specification: String, // 规格
    val storage: Int, // 库存
    val statusEnum: String, // ONSHELF：上架 | OFFSHELF：下架
    val price1: String, // 票面价格
    val innerBuyPrice: String?, // 采购价格
    val picUrl: String,
    var customPrice: String?
): Serializable
