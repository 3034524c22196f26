/*
 * Holds one recycle record row; only totalEnergy may be null.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class RecycleRecordItem(
    val id: String,
    val storeInfoId: String,
    val storeName: String,
    val appointmentStatus: String,
    val appointTime: String,
    val finishTime: String,
    val totalEnergy: Int?,
    val type: String,
    val randomCode: String
)
