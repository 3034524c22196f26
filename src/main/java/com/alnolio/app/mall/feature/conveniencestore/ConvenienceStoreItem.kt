/*
 * Immutable model of one store item, holding type and button status, a start and end timestamp,
 * stock, pricing and display text.
 */
package com.alnolio.app.mall.feature.conveniencestore

data class ConvenienceStoreItem(
    val id: String,
    val type: String,
    val buttonStatus: String,
    val startTimestampMs: Long,
    val endTimestampMs: Long,
    val desc: String?,
    val stock: Int,
    val title: String?,
    val mainPicUrl: String,
    val discountAfterPrice: String,
    val integral: String,
    val sequence: Int?,
    val newStatus: Boolean,
)
