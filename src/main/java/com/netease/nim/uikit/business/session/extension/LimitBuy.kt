package com.netease.nim.uikit.business.session.extension

import java.io.Serializable

/**
 * A running limited-time sale of a group (activity hint list).
 */
data class LimitBuy(
    val id: String,
    val title: String?,
    val headImg: String?,
    val startTime: String?,
    val endTime: String?
) : Serializable
