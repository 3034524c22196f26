/*
 * Member-day type sent with time-limited order and package requests.
 */
package com.alnolio.app.mall.feature.active.member_day

const val MMD_TYPE_TIME_LIMIT = "LIMITED_TIME_PURCHASE"
