package com.netease.nim.uikit.business.session.extension

import java.io.Serializable

/**
 * The "groupPickDragon" object of a jie long message: topic, example line, number of entries and
 * the time the jie long was started (ms).
 */
data class JieLongDescBean(
    val id: String = "",
    val groupId: String = "",
    val accountId: String = "",
    val title: String? = "",
    val content: String? = "",
    val example: String? = "",
    val num: Int = 0,
    val pickDragonTime: Long = 0
) : Serializable
