/*
 * Carries a coupon id, end-time and status strings, and an integer status.
 */
package com.netease.nim.uikit.custom.bean

data class CouponInfo(
    val couponId: String,
    val useEndTimeStr: String,
    val statusStr: String,
    val osStatus: Int,
)
