/*
 * Immutable per-SKU entry in that list, carrying price, stock count and integral values.
 */
package com.melrovan.commonlib.bean.mall.inchat

data class PBGoodsSkuItemRequestBean(
    val skuId: String,
    val innerBuyPrice: String,
    val virtualStock: Int,
    val integral: String
)
