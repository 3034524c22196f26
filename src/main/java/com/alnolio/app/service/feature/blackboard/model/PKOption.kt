package com.alnolio.app.service.feature.blackboard.model

/**
 * PK选项数据类
 */
data class PKOption(
    val id: String = "",
    val text: String = "",
    val votes: Int = 0,
    val totalVotes: Int = 0,
    val per: String = ""
)
