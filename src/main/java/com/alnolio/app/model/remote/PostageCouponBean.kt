/*
 * Holds one coupon's rules, discount, validity period and receive flag as Serializable data.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

/**
 * Only selected is a var, defaulting to false, so it can change in place.
 */
data class PostageCouponBean(
    val couponId: String,
    val couponDetailId: String,
    val couponType: String,
    val useType: String,
    val feeRule: String,
    val couponDiscount: String,
    val descriptions: List<String?>,
    val isReceive: Int,
    val beginTime: String,
    val endTime: String,
    val endTimeDate: String,
    val isValuation: Int,
    val createTime: String?,
    val activityCouponType:String,
    var selected:Boolean =false
):Serializable
