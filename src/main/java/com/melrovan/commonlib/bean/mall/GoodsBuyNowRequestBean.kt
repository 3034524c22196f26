/*
 * Serializable buy-now order request that bundles the item, coupons, address, postage coupon and
 * linked activity data.
 */
package com.melrovan.commonlib.bean.mall

import java.io.Serializable

/**
 * isDeduction and isPostageCoupon have no defaults, so every caller must pass them.
 */
data class GoodsBuyNowRequestBean
    (
    val orderType: String = "normal",
    val itemReq: GoodsBuyNowRequestItemBean? = null,
    val couponBaseInfoMap: CouponMultiBean?  = CouponMultiBean(),
    var isDeduction: Boolean,
    var addressId: String? = null,
    /**运费券使用开关*/
    var isPostageCoupon: String,

    /**运费券id*/
    var postageCouponDetailId: String? = null,
    val associatedActivityBuyReq: AssociateActiveRequestBean? = null

) : Serializable
