/*
 * Serializable request carrying cart ids and an order type, plus optional recharge, coupon and
 * place-order fields.
 */
package com.alnolio.app.bean.req

import com.melrovan.commonlib.bean.mall.CouponMultiBean
import java.io.Serializable

/**
 * Omitted fields default to null, except isDeduction true, isPostageCoupon "Y" and an empty
 * postageCouponDetailId.
 */
data class CartDelReq(
    val orderType: String,
    //cartId集合
    val ids:List<String>,
   // 充值的的id集合(充值需要参数)
    val packageIds: MutableList<String>? = null,
    val couponBaseInfoMap : CouponMultiBean? = null,
    //是否扣除金币
    var isDeduction: Boolean? = true,
    //placeorder请求   需要填入
    var addressId: String? =null,
    //placeorder请求   需要填入
    var isPostageCoupon: String?="Y",
    //placeorder请求   需要填入
    var postageCouponDetailId: String = ""
):Serializable
