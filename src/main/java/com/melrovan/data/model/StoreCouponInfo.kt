/*
 * Groups a nullable parameter type, value and store coupon list.
 */
package com.melrovan.data.model

data class StoreCouponInfo(
    val parameterType: String?,
    val parameterValue: String?,
    val myStoreCouponListVOS: List<StoreCouponItem>?
)
