package com.alnolio.app.service.feature.blackboard.model

/**
 * 投票状态
 */
data class VoteState(
    val options: List<VoteOption> = emptyList(),
    val hasVoted: Boolean = false,
    val selectedOptionId: String? = null,
    val totalVotes: Int = 0
)
