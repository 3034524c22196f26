/*
 * Request body that pairs sale timing and a group with per-SKU internal buy prices.
 */
package com.alnolio.app.msg.fragment

data class PBGoodsRequestBean(
    val isImmediatelySale:String,
    val saleTime:String,
    val continueDay:String,
    val groupId:String,
    val skuList:List<PBGoodsSkuItemRequestBean>
)
