/*
 * A single SKU entry that pairs a SKU id with its inner buy price.
 */
package com.alnolio.app.msg.fragment

data class PBGoodsSkuItemRequestBean (
    val skuId:String,
    val innerBuyPrice:String
)
