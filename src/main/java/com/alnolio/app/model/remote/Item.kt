/*
 * Immutable record for one remote item: only activityList may be null, several fields are typed
 * Any, prices stay strings while counts are Int.
 */
package com.alnolio.app.model.remote

/**
 * As a data class, equality and copy cover all 25 properties.
 */
data class Item(
    val activityId: Any,
    val activityList: List<SkuActivity>?,
    val activityName: Any,
    val barCode: String,
    val buyGiftInfo: Any,
    val cartDetailId: String,
    val giftInfo: Any,
    val id: String,
    val isBox: String,
    val isBuyGift: String,
    val isGift: String,
    val isMix: String,
    val isReserve: String,
    val minNum: Int,
    val numId: String,
    val picUrl: String,
    val price: String,
    val ratioBuy: Any,
    val ratioGift: Any,
    val skuChecked: Boolean,
    val skuCount: Int,
    val skuTotalPrice: String,
    val storage: Int,
    val title: String,
    val vip: Boolean
)
