/*
 * Serializable buy-now request that wraps one item and its SKU list with coupon, address and
 * postage-coupon options.
 */
package com.alnolio.app.activity

import com.alnolio.app.model.remote.CouponMultiBean
import java.io.Serializable

/**
 * orderType defaults to "normal". Only the coupon map, addressId and postageCouponDetailId may be
 * null.
 */
data class GoodsBuyNowRequestBean(
    val orderType:String="normal",
    val itemReq : GoodsBuyNowRequestItemBean,
    val couponBaseInfoMap: CouponMultiBean? = null,
    var isDeduction: Boolean,
    var addressId: String? = null,
    var isPostageCoupon: String,//是否可以使用包邮卡--0-否，1-是
    var postageCouponDetailId: String? = null,//包邮卡id还有此商品品的包邮卡优惠券
) :Serializable
