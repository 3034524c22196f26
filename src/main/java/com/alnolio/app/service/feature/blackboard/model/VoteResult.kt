/*
 * Bundles the blackboard vote option items with a join count.
 */
package com.alnolio.app.service.feature.blackboard.model

import com.alnolio.app.service.entity.BlackboardVoteOptionItem

data class VoteResult(
    val voteOptions: List<BlackboardVoteOptionItem>,
    val joinCount: Int
)
