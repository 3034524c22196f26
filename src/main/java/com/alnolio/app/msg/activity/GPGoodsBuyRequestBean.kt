/*
 * Purchase request that holds the buy lines, the postage-coupon choice and the delivery address.
 */
package com.alnolio.app.msg.activity

import java.io.Serializable

data class GPGoodsBuyRequestBean(
    val orderType: String? = "normal",
    val innerBuyReqList: List<GBGoodsBuyItem>,
    var isPostageCoupon: String?,//是否使用包邮券
    var postageCouponDetailId: String?,//优惠券id
    var addressId:String? = ""
) : Serializable
