/*
 * Exposes one weekly ranking row through IPuzzleWeekRank by returning its own fields unchanged.
 */
package com.alnolio.app.service.entity

data class PuzzleWeekRankItem(
    val rank: Int,
    val userId: String,
    val nickName: String,
    val gameTime: String, //string
    val currentUser: Boolean,
    val picUrl: String?,
    val gameEndTimeExtInfo: String?,
    val prize: String?
) : IPuzzleWeekRank {
    override fun rank(): Int {
        return rank
    }

    override fun name(): String {
        return nickName
    }

    /**
     * Returns gameTime exactly as stored, with no formatting.
     */
    override fun useTime(): String {
        return gameTime
    }

    override fun isMe(): Boolean {
        return currentUser
    }


}
