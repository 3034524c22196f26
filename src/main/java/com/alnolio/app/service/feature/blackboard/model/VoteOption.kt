/*
 * Holds a vote option's text with its own and total vote counts, both defaulting to zero.
 */
package com.alnolio.app.service.feature.blackboard.model

data class VoteOption(
    val id: String,
    val text: String,
    val votes: Int = 0,
    val totalVotes: Int = 0,
    val per: String = ""
)
