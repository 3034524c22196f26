package com.alnolio.app.service.feature.blackboard.model

/**
 * PK状态数据类
 */
data class PKState(
    val leftOption: PKOption = PKOption(),
    val rightOption: PKOption = PKOption(),
    val hasVoted: Boolean = false,
    val selectedOptionId: String? = null,
    val totalVotes: Int = 0
)
