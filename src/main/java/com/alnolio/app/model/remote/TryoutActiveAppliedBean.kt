/*
 * Holds one activity the user has applied to, with a default for every field, and exposes it for
 * display through the TryoutActiveApplied overrides. Status code 1 and code 2 each get their own
 * label and whiteColor. Any other code, including the default 0, gets the third label and black.
 */
package com.alnolio.app.model.remote

import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.whiteColor

data class TryoutActiveAppliedBean(
    val activityPackageId: String = "",
    val name: String = "",
    val picUrl: String = "",
    val raffleCount: Int = 0,
    val startTime: String = "",
    val endTime: String = "",
    val activityStatusEnum: Int = 0,
    val raffleUserCount: Int = 0,
    val isOpen: Int = 0,
    val winStatus: String = "",
    var isShowQuestionBtn: String = "",
    val afterQuestionUrl: String = "",
    var afterQuestionList: List<ActiveQuestionItem>? = null,
    val isShowLogisticsBtn: String = "",
    val logistics: String = "",
    val logisticsStatus: Int = 0,
    val showOrderNumBtnStatus: Int = 1,
    val batchOrderNum: String? = null
) : TryoutActiveApplied {

    /**
     * Appends phone and a fixed source tag after a leading &, so afterQuestionUrl must already
     * carry a query string. For example, "u?a=1" with phone "123" gives
     * "u?a=1&phone=123&from=exampleapp".
     */
    fun quesAfterUrl(phone: String): String = "$afterQuestionUrl&phone=$phone&from=exampleapp"

    override fun id(): String {
        return activityPackageId
    }

    // No logistics text while the logistics status is 0
    fun logisticStr(): String {
        return when (logisticsStatus) {
            0 -> ""
            else -> logistics
        }
    }

    override fun wuliu(): List<String> {
        // Always empty here; the logistics text is read through logisticStr instead.
        return emptyList()
    }

    override fun status(): Int {
        return activityStatusEnum
    }

    override fun statusStr(): String {
        // The default 0 falls to the else branch and shows the third label.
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

    override fun statusColor(): Int {
        return when (activityStatusEnum) {
            1,
            2
            -> whiteColor
            else -> black
        }
    }
}
