/*
 * Holds one supplier's coupons, packages and cart SKUs, plus a mutable checked flag.
 */
package com.alnolio.app.bean.req

data class Supplier(
    val id: String,
    val couponList: List<Coupon>,
    val packageList: List<Package>,
    val skuList: List<SkuCart>,
    var supplierChecked: Boolean
)
