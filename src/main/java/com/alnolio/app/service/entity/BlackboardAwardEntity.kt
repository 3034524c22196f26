/*
 * Award record read only through flags. type selects coupon, integral or item. isReceived 1 means
 * waiting and 2 means received, and isValid is true for any nonzero value.
 */
package com.alnolio.app.service.entity

data class BlackboardAwardEntity constructor(
    val content: String = "",
    val relationId: String = "",
    private val isReceived: Int = 0,
    val gamePrizeRecordId: String = "",
    val gameType: String = "",
    val type: String = "",
) {
    /**
     * 是否是优惠券奖励
     */
    val isCoupon get() = type == "COUPON"

    /**
     * 是否是积分奖励
     */
    val isIntegral get() = type == "INTEGRAL"

    /**
     * 是否是实物奖励
     */
    val isItem get() = type == "ITEM"

    /**
     * 领取状态是否非 0
     */
    val isValid get() = isReceived != 0

    /**
     * 是否等待领取
     */
    val isWaitingForReceiving get() = isReceived == 1

    /**
     * 是否已领取
     */
    val isReceivedReward get() = isReceived == 2
}
