/*
 * Holds one tryout activity, with a default for every field, and exposes it for display through
 * the TryoutActive overrides. Status codes 1 and 2 get their own labels and whiteColor. Any other
 * code, including the default 0, shows the third label in black.
 */
package com.alnolio.app.model.remote

import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.whiteColor

data class TryoutActiveBean(
    val activityPackageId: String = "",
    val name: String = "",
    val picUrl: String = "",
    val raffleCount: Int = 0,
    val startTime: String = "",
    val endTime: String = "",
    val activityStatusEnum: Int = 0,
    val raffleUserCount: Int = 0
) : TryoutActive {
    override fun id(): String {
        return activityPackageId
    }

    override fun status(): Int {
        return activityStatusEnum
    }

    override fun statusStr(): String {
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

    /**
     * Both wordings put raffleCount before raffleUserCount; isTryUse only chooses the text around
     * them. For example, counts 5 and 30 appear as 5 and 30 in either form.
     */
    fun progress(isTryUse: Boolean): String {
        return if (isTryUse) {
            "招募$raffleCount | ${raffleUserCount}人报名"
        } else {
            "抽取${raffleCount}人 | ${raffleUserCount}人报名"
        }
    }

    override fun statusColor(): Int {
        return when (activityStatusEnum) {
            1,
            2
            -> whiteColor
            else -> black
        }
    }
}
