/*
 * One serializable coupon group with its type, discount total, coupon items and a mutable expand
 * flag.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

data class CouponMultiBeanWrapper(
    var couponType: String,
    val couponDiscountTotal: String,
    val itemCouponList: List<ItemCouponMultiBean>,
    var expand: Boolean = false
) : Serializable
