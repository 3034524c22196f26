/*
 * One claw reward with display, grab and flip-prize fields; its helpers classify it by comparing
 * type against ClawResultType constants or FlipRaffleBindInfo.flipTypes.
 */
package com.alnolio.app.service.feature.clawmachine.model

import com.melrovan.data.model.FlipRaffleBindInfo

data class ClawRewardItem(
    val type: String,
    val associationId: String?,
    val associationCode: String,
    val showUrl: String,
    val showUrlRatio: Float,
    val showName: String,
    val grabUrl: String?,
    val num: Int,
    val id: String,
    val flipPrizeSendId: String,
    val flipPrizeSubId: String,
    val flipPrizeText: String,
    val gamePrizeRecordId: String?,
    val isReceived: String
) {
    /**
     * Exact, case-sensitive string match, so a type of "item" returns false.
     */
    fun isItem(): Boolean {
        return type == ClawResultType.ITEM
    }

    fun isCoupon(): Boolean {
        return type == ClawResultType.COUPON
    }

    /**
     * True only when type is listed in FlipRaffleBindInfo.flipTypes.
     */
    fun isEffective(): Boolean {
        return FlipRaffleBindInfo.flipTypes.contains(type)
    }
}
