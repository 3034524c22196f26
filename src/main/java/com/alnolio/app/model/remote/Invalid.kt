/*
 * Holds the fields of one cart entry in read-only properties, and implements Serializable so Java
 * object serialization can carry it whole.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

/**
 * Equality, hashCode and copy use all the constructor values. Only packageId, picUrl and
 * specification may be null. Serialization throws unless the values in the Any fields are
 * themselves serializable.
 */
data class Invalid(
    val activityId: Any,
    val activityName: Any,
    val barCode: String,
    val buyGiftInfo: Any,
    val cartDetailId: String,
    val packageId: String?,
    val giftInfo: Any,
    val id: String,
    val isBox: String,
    val isBuyGift: String,
    val isGift: String,
    val isMix: String,
    val isReserve: String,
    val lackBatch: Boolean,
    val lackStorage: Boolean,
    val minNum: Int,
    val numId: String,
    val picUrl: String?,
    val price: String,
    val ratioBuy: Any,
    val ratioGift: Any,
    val skuChecked: Boolean,
    val skuCount: Int,
    val skuTotalPrice: String,
    val storage: Int,
    val title: String,
    val specification: String?,
    val vip: Boolean
) : Serializable
