package com.alnolio.app.bean

/**
 * One step of a parcel's tracking timeline: what happened and when.
 */
data class LogisticsOrderData(
    val content: String?,
    val time: String?
)
