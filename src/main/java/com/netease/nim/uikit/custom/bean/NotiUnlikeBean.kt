/*
 * Immutable holder of a count, an id list, an overflow flag and a message id.
 */
package com.netease.nim.uikit.custom.bean

data class NotiUnlikeBean(
    val count:Int,
    val disLikeAccountId:List<String>,
    val isOverflow: Boolean,
    val msgId: String
)
