/*
 * Request payload naming a message to delete, with its sender and recipient.
 */
package com.netease.nim.uikit.custom.bean

/**
 * Callers may omit type and ignoreTime, which then default to 8 and "1".
 */
data class RevokeMsgOthersRequestBean(
    val deleteMsgid: String,
    val timetag: String,
    val type: Int=8,
    val from: String,
    val to: String,
    val msg: String,
    val ignoreTime: String="1",
)
