/*
 * Holds one poll as a Serializable record; only content can be reassigned.
 */
package com.netease.nim.uikit.business.session.extension

import java.io.Serializable

/**
 * voteOptions may be null, so callers must check it before iterating.
 */
data class PollDescBean(
    val accountId: String,
    var content: String,
    val createTime: String,
    val groupId: String,
    val id: String,
    val status: Int,
    val title: String,
    val type: Int,
    val userId: String,
    val voteOptions: List<PollItemBean>?,
    val isUserVote: Boolean
):Serializable
