/*
 * Response model for the activity detail: the linked activity id, the current date as text and
 * timestamp, and the entry list.
 */
package com.alnolio.app.mall.feature.blindboxes

data class ChristmasDetailResp(
    val associatedActivityId: String,//关联活动id
    val currentDate: String,
    val currentDateTimestamp: Long,//时间戳
    val christmasMonthWebSubVOList: List<ChristmasMonthResp>
)
