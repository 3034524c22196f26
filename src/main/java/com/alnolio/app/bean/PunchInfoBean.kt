/*
 * Immutable holder for sign-in counters, a list of step entries, and today's sign-in flag.
 */
package com.alnolio.app.bean

data class PunchInfoBean(
	val continuitySignNum: Int,
	val todaySignQuantity: Int,
	val totalSignQuantity: Int,
	val signDayNumMax: Int,
	val userSignIntegralSettingVOS: List<PunchStepBean>,//每天签到的阶梯式积分
	val isignToday: Boolean//是否签到
)
