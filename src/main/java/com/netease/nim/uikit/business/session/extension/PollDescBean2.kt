/*
 * Holds the same poll fields as PollDescBean, but status and isUserVote can change in place.
 */
package com.netease.nim.uikit.business.session.extension

import java.io.Serializable

/**
 * Because this is a data class, changing either var also changes its equals and hashCode.
 */
data class PollDescBean2(
    val accountId: String,
    var content: String,
    val createTime: String,
    val groupId: String,
    val id: String,
    var status: Int,
    val title: String,
    val type: Int,
    val userId: String,
    val voteOptions: List<PollItemBean>?,
    var isUserVote: Boolean
):Serializable
