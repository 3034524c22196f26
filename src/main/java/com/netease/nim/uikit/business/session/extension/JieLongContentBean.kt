package com.netease.nim.uikit.business.session.extension

import java.io.Serializable

/**
 * One entry of a jie long message ("groupPickDragonSubList"): its number and text.
 */
data class JieLongContentBean(
    val id: String = "",
    val accountId: String = "",
    val num: Int = 0,
    val content: String? = ""
) : Serializable
