/*
 * Holds one ranking row with text rank and game time, and nullable prize and end-time info.
 */
package com.alnolio.app.service.feature.sheep

data class SheepRankItem(
    val userId: String,
    val rank: String,
    val nickName: String,
    val gameTime: String,
    val gameEndTimeExtInfo:String?,
    val picUrl: String,
    val currentUser: Boolean,
    val prize:String?
)
