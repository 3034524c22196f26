/*
 * Describes one store coupon; only promotionCouponUid and unionStatus are declared non-null, and
 * every other field is nullable.
 */
package com.melrovan.data.model

data class StoreCouponItem(
    val uid: String?,
    val name: String?,
    val promotionCouponUid: String,
    val code: String?,
    val descriptions: List<String>?,
    val status: String?,
    val endTime: String?,
    val storeNames: String?,
    val storeList: List<String>?,
    val unionStatus: String
)
