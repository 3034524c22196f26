/*
 * Carries a product's price breakdown, with estimated, coupon and member amounts as numbers and
 * the total and deduction ratio as strings, alongside coupon lists grouped by claim state.
 */
package com.alnolio.app.bean

import com.melrovan.commonlib.bean.mall.CouponMultiBean
import com.alnolio.app.model.remote.DeductionInfoMapBean

/**
 * Each coupon list may be null, and only couponBaseInfoMap can be reassigned after construction.
 */
data class ItemCouponGoodsDetailBean(
    val estimatedPrice: Double,  //预计价格
    val discountPrice: Double,   //优惠券金额
    val memberPrice: Double,     //会员减免金额
    val readyCouponList: MutableList<ItemCouponBean>?,  //待领取优惠卷
    val itemCouponList: MutableList<ItemCouponBean>?,   //已领取商品券
    val moreCouponList: MutableList<ItemCouponBean>?,   //更多商品券
    var couponBaseInfoMap: CouponMultiBean?,   //优惠券模块
    val deductionInfoMap: DeductionInfoMapBean?, //米币抵扣信息
    val totalPrice: String,    //总金额
    val deductionRatio: String? //米币抵扣比例
)
