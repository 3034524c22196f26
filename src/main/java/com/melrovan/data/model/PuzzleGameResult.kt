/*
 * Holds the outcome of one puzzle game as parsed by Gson, with any linked raffle prize read from
 * the associationInfoObject key.
 */
package com.melrovan.data.model

import com.google.gson.annotations.SerializedName

data class PuzzleGameResult(
    val gameTime: Long,
    val gamePrizeRecordId: String?,
    val gameType: String?,
    val isLottery: Boolean,
    //关联的抽奖结果
    @SerializedName("associationInfoObject")
    val relatePrize: GameRelatedPrize? = null
)
