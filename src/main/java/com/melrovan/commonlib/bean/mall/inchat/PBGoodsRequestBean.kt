/*
 * Immutable request data holding sale timing, duration, group ID and purchase limit, plus a list
 * of per-SKU entries.
 */
package com.melrovan.commonlib.bean.mall.inchat

data class PBGoodsRequestBean(
    val isImmediatelySale: String,
    val saleTime: String,
    val continueDay: String,
    val groupId: String,
    val skuList: List<PBGoodsSkuItemRequestBean>,
    val limitBuyCount: Int
)
