package com.melrovan.commonlib.data.entity

/**
 * 红包抽取成功后，历史奖励信息-》奖励item信息
 *
 */
data class RedPackRewardItem(
    val id: String?,
    val name: String?,
    val type: String?,
    val quantity: String?,
    val description: String?
)
