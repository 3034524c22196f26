/*
 * Holds one supplier's cart group: item, coupon, package and reduction lists, postage amounts kept
 * as strings, integer totals, and postage coupons typed as PostageCouponBean.
 */
package com.alnolio.app.model.remote

/**
 * Every field is non-null and read-only, so any update builds a new instance through the data
 * class copy.
 */
data class CartPostagBean(
    val couponList: List<Any>,
    val id: String,
    val packageList: List<Any>,
    val postagePrice: String,
    val couponPostagePrice: String,
    val totalPostagePrice: String,
    val reductionList: List<Any>,
    val showName: String,
    val skuList: List<Any>,
    val supplierChecked: Boolean,
    val supplierTotalCount: Int,
    val supplierTotalPrice: Int,
    val supplierTotalReductionPrice: Int,
    val supplierTotalType: Int,
    val postageCouponList: List<PostageCouponBean>
)
