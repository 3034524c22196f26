/*
 * Immutable holder for one user's ranking entry; Serializable lets the whole object be serialized
 * as one value.
 */
package com.netease.nim.uikit.custom.bean

import java.io.Serializable

/**
 * Only nickName, gameEndTimeExtInfo and gameType may be null.
 */
data class RankItemBean(
    val userId: String,
    val rank: Int,
    val nickName: String?,
    val gameTime: String,
    val picUrl: String,
    val currentUser: String,
    val prize: String,
    val gameEndTimeExtInfo: String?,
    val gameType: String?
) : Serializable
