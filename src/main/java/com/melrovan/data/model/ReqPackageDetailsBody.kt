/*
 * Request body for querying package details; only activityPackageId must be given, and every other
 * field defaults to an empty string.
 */
package com.melrovan.data.model

data class ReqPackageDetailsBody(
    val activityPackageId: String,
    val memberDayId: String = "",
    val memberDayType: String = "",
    val activitySkuId: String = "",
    val associatedActivityId: String = "",
    val associatedActivityType: String = "",
    val associatedActivityRecordId: String = ""
)
