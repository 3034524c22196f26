/*
 * Holds a coupon's title and discount, both kept as strings.
 */
package com.alnolio.app.bean

data class CouponVo(
    val couponTitle: String,
    val couponDiscount: String
)
