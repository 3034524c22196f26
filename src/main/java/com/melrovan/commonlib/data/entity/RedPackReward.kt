package com.melrovan.commonlib.data.entity

/**
 * 红包抽取成功后，历史奖励信息
 *
 */
data class RedPackReward(
    val date: String?,
    val redPacketPrizeSubVOList: List<RedPackRewardItem>?
)
