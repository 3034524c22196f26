/*
 * Pairs a coupon id with its SkuCart items; only couponChecked can change, and it starts false.
 */
package com.alnolio.app.bean.req

data class Coupon(
    val id: String,
    val skuList: List<SkuCart>,
    var couponChecked: Boolean=false
)
