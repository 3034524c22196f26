/*
 * One serializable item coupon; amounts and times are strings, and the picture URL list may be
 * null.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

data class ItemCouponMultiBean(
    val couponId: String,
    val couponDetailId: String,
    val itemId: String,
    val skuPicUrlList: List<String>?,
    val feeRule: String,
    val couponDiscount: String,
    val itemPrice: String,
    val createTime: String
) : Serializable
