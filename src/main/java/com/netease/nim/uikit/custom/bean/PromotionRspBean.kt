/*
 * Immutable data value describing an activity package: name, picture, start and end times as
 * strings, raffle type and conditions, prize, group ids, status flags and counts.
 */
package com.netease.nim.uikit.custom.bean

data class PromotionRspBean(
    val activityPackageId: String,
    val name: String,
    val picUrl: String,
    val raffleCount: Int,
    val introduction: String,
    val startTime: String,
    val endTime: String,
    val raffleType: String,
    val groupIds: String,
    val prizeType: String,
    val prize: String,
    val raffleConditions: List<String>,
    val activityStatusEnum: Int,
    val isOpen: Int,
    val raffleUserCount: Int,
)
