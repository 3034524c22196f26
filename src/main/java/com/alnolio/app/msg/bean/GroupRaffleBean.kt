package com.alnolio.app.msg.bean

/**
 * 查询活动清单
 */
data class GroupRaffleBean(
    val activityPackageId: String,
    val name: String,
    val picUrl: String,
    val raffleCount: Int,
    val startTime: String,
    val endTime: String,
    val activityStatusEnum: String,
    val raffleUserCount: Int,
    val winStatus: String, // 中奖状态
    val isOpen: String // 活动状态
)
