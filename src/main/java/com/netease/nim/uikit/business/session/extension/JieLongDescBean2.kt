package com.netease.nim.uikit.business.session.extension

import java.io.Serializable

/**
 * A running jie long of a group (activity hint list); isPickDragon is true once I have joined.
 */
data class JieLongDescBean2(
    val id: String,
    val groupId: String?,
    val title: String?,
    val content: String?,
    var isPickDragon: Boolean?
) : Serializable
