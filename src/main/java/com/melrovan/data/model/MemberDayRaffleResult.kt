package com.melrovan.data.model

/**
 * Raffle outcome; remainingTimes and myIntegral match MemberDayDetailInfo's var fields.
 */
data class MemberDayRaffleResult(
    val angle: Float,        // 目标角度
    val amount: String,      // 抽中奖品金额
    val remainingTimes: Int, // 剩余次数
    val myIntegral: Int      // 我的积分
)
