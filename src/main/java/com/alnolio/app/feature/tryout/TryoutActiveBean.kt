/*
 * Holds one tryout activity listing with empty-string and zero defaults. It maps its fields onto
 * TryoutActive's id, status, title and cover, and formats a recruitment progress label.
 */
package com.alnolio.app.feature.tryout

data class TryoutActiveBean(
    val activityPackageId: String = "",
    val name: String = "",
    val picUrl: String = "",
    val raffleCount: Int = 0,
    val startTime: String = "",
    val endTime: String = "",
    val activityStatusEnum: Int = 0,
    val raffleUserCount: Int = 0,
) : TryoutActive {
    override fun id(): String {
        return activityPackageId
    }

    override fun status(): Int {
        return activityStatusEnum
    }

    override fun statusStr(): String {
        // Same mapping as the applied bean: 1 and 2 are named, and every other code, including 0,
        // reads as ended.
        return when (activityStatusEnum) {
            1 -> "未开始"
            2 -> "进行中"
            else -> "已结束"
        }
    }

    override fun title(): String {
        return name
    }

    override fun cover(): String {
        return picUrl
    }

    fun progress(): String {
        // For example, raffleCount 10 and raffleUserCount 35 give "10人招募 | 35人报名".
        return "${raffleCount}人招募 | ${raffleUserCount}人报名"
    }
}
