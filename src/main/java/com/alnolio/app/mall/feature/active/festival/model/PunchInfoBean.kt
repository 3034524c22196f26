/*
 * Holds four integer counts, a PunchStepBean list and a boolean flag, none nullable.
 */
package com.alnolio.app.mall.feature.active.festival.model

data class PunchInfoBean(
    val continuitySignNum: Int,
    val todaySignQuantity: Int,
    val totalSignQuantity: Int,
    val signDayNumMax: Int,
    val userSignIntegralSettingVOS: List<PunchStepBean>,
    val isignToday: Boolean
)
