/*
 * Carries one received gift's game type, package info, status and batch order.
 */
package com.melrovan.data.model

data class GiftReceivedBean(
    val gameType:String,
    val packageSkuDetailVO: GoodsPackageInfo,
    val receivedStatus: Int,
    val giftType: String,
    val batchOrderNum:String?
)
