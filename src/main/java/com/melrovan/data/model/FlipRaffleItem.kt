/*
 * Represents one card on a flip-raffle board as a RaffleResult, taking prize text and image from
 * its bound prize info, with empty or fixed fallbacks when that info is null.
 */
package com.melrovan.data.model

data class FlipRaffleItem(
    val id: String,
    var isFlipPrize: Boolean,
    var isHitFlipPrize: Boolean,
    val showUrl: String?,
    var type: String?,
    val associationInfo: String?,
    var associationInfoObject: FlipRaffleBindInfo?,
    val itemTitle: String
) : RaffleResult {
    val isFlipped: Boolean
        get() = isFlipPrize

    override fun isWin(): Boolean = isHitFlipPrize

    override fun winText(): String {
        return associationInfoObject?.flipPrizeText ?: ""
    }

    override fun winPic(): String {
        return associationInfoObject?.showUrl ?: ""
    }

    override fun winType(): String = type ?: "UNKNOWN"

    override fun noWinText(): String {
        return associationInfoObject?.showName ?: "啊哦 什么也没有翻到"
    }

    /**
     * Marks this card as flipped and copies the win flag and type from the given result;
     * associationInfoObject is left unchanged.
     */
    fun parseResult(result: RaffleResult) {
        this.isFlipPrize = true
        this.isHitFlipPrize = result.isWin()
        this.type = result.winType()
    }
}
