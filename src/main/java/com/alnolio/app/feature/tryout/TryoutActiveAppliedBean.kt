/*
 * Holds one applied tryout activity, with every field defaulting to an empty string or zero, so
 * absent values never need null checks. It exposes these fields through the TryoutActiveApplied
 * accessors and builds the follow-up questionnaire link.
 */
package com.alnolio.app.feature.tryout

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
    val isShowQuestionBtn: String = "",
    val afterQuestionUrl: String = "",
    val isShowLogisticsBtn: String = "",
    val logistics: String = "",
): TryoutActiveApplied {

    /**
     * 意见问卷
     */
    fun quesAfterUrl(phone: String) : String{
        // Adds phone and from with '&', so afterQuestionUrl must already contain a query string.
        // The phone value is inserted without URL encoding.
        return "$afterQuestionUrl&phone=$phone&from=roopyschool"
    }

    override fun id(): String {
        return activityPackageId
    }

    override fun wuliu(): List<String> {
        return listOf("京东快递", "JD10xxxxxxx123")
    }

    override fun status(): Int {
        return activityStatusEnum
    }

    override fun statusStr(): String {
        // 1 maps to not started and 2 to in progress. Any other value, including the default 0,
        // maps to ended.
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

}
