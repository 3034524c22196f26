/*
 * One entry of the activity detail list, carrying its start time as text and timestamp, SKU
 * display fields, button type and unboxing state; only price and batchOrderNum may be null.
 */
package com.alnolio.app.mall.feature.blindboxes

data class ChristmasMonthResp(
    val activitySkuId: String,
    val associatedActivityRecordId: String,
    val associatedActivityType: String, //类型
    val startTime: String, //活动开始时间
    val startTimeStamp: Long, //活动开始时间 时间戳
    val skuId: String,
    val bindType: String,
    val showName: String,
    val showImg: String,
    val price: String?,
    val skuCount: String,
    val type: String,
    val buttonType: String,
    val isUnboxing: Boolean,
    val batchOrderNum: String?
)
