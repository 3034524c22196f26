/*
 * Holds one game prize record and reads its receivedStatus code: 0 marks it as not valid, 1 as
 * waiting to be received and 2 as received.
 */
package com.alnolio.app.service.entity

data class BlackboardPrizeStatus(
    val gamePrizeRecordId: String,
    val gameType: String,
    val batchOrderNum: String?,
    val receivedStatus: Int,
) {
    /**
     * 具有完全的游戏道具获取状态
     */
    fun isValid(): Boolean {
        // Any nonzero code passes here, so a code such as 3 is valid but matches neither of the
        // other checks.
        return receivedStatus != 0
    }


    /**
     * 等待领取奖励状态
     */
    fun isWaitingForReceiving() : Boolean {
        return receivedStatus == 1
    }


    /**
     * 已经领取奖励
     */
    fun isReceivedReward(): Boolean {
        return receivedStatus == 2
    }
}
