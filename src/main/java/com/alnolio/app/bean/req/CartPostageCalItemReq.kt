/*
 * Holds one SKU line of a cart request, sent in CartPostageCalReq's skuBaseInfoList; only skuId
 * and skuCount must be given.
 */
package com.alnolio.app.bean.req

import com.melrovan.commonlib.router.app.routes.PageItemSeq

/**
 * The other fields fall back to defaults: prices are strings set to "0", ids and types are empty
 * strings, and childSkuList is empty.
 */
data class CartPostageCalItemReq(
    val skuId: String,
    val skuCount: Int,
    val supplyPrice: String = "0",
    val unitPrice: String = "0",
    val innerBuyPrice: String = "0",
    val activityPackageId: String = "",
    val memberDayId: String = "",
    val memberDayType: String = "",
    val buyType: String = "",
    val groupNum: String = "",
    val gamePrizeRecordId: String = "",
    val gameType:String="",
    val activitySkuId:String="",
    val childSkuList: List<PageItemSeq> = emptyList(),
    val associatedActivityRecordId: String = "",
    val associatedActivityId: String = "",
    val associatedActivityType: String=""
)
