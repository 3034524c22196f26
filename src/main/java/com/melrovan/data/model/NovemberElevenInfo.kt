/*
 * Holds one activity's picture, start and end date strings, and two nullable item lists.
 */
package com.melrovan.data.model

data class NovemberElevenInfo(
    val id: String,
    val picUrl: String?,
    // 活动开始时间
    val activityStartDate: String,
    // 活动结束时间
    val activityEndDate: String,
    // 分数加钱购商品
    val sourceScorePlusMoneyList: List<ScoreBuyItem>?,
    // 限时购
    val timeLimitedPurchaseList: List<TimeLimitItem>?,
)
