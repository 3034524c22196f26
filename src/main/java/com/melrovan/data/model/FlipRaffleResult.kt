/*
 * Maps a flip-card raffle response onto RaffleResult, taking the win status from isPrize and the
 * prize text and picture from the bound info.
 */
package com.melrovan.data.model

/**
 * 抽奖结果Bean
 */
data class FlipRaffleResult(
    val cardId: String,
    val type: String,
    val quantity: Int,
    val isPrize: Int,// 是否是奖品  1有奖
    val isAddress: Boolean, // 是否为实体奖品
    val associationInfoObject: FlipRaffleBindInfo,
) : RaffleResult {
    override fun isWin(): Boolean {
        // Only 1 counts as a win.
        return isPrize == 1
    }

    override fun winText(): String {
        // Null text yields an empty string.
        return associationInfoObject.flipPrizeText.orEmpty()
    }

    override fun winPic(): String {
        return associationInfoObject.showUrl.orEmpty()
    }

    override fun winType(): String {
        return type
    }
}
