/*
 * Holds one order's details as a plain data class: the receiver and address, prices and fees kept
 * as strings, coupon and postage-coupon data, parcels and the sub-order items. It has no logic of
 * its own, so callers must parse the amount strings and check the nullable fields before using
 * them.
 */
package com.alnolio.app.bean

import com.melrovan.commonlib.bean.mall.CouponMultiBean
import com.alnolio.app.model.remote.PostageCouponBean

/**
 * As a data class it gets equals, hashCode and copy over every constructor field. Because copy is
 * shallow, a copy shares the same subOrderList, so changes made through that MutableList are seen
 * by every holder.
 */
data class OrdersDetailBean(
    val area: String,
    val buyerMemo: String,
    val city: String,
    val couponVoList: List<CouponVo>,
    val endTime: String,
    val id: String,
    val location: String,
    val payWay: String?,
    val orderCreateTime: String,
    val orderPayTime: String?,
    val parcel: List<Parcel>?,
    val payPrice: String,
    val phone: String,
    val postagePrice: String,
    val couponPostagePrice: String?,
    val postageCouponList: List<PostageCouponBean>?,
    val transactionFees: String,
    val province: String,
    val purchaseBatchOrderNum: String,
    val receiver: String,
    val status: String,
    val statusDescription: String,
    val suppliersName: String,
    val totalPrice: String,
    val userId: String,
    val orderType: String,
    val isRefundApply: Int,
    val isPostageRefundApply: String,
    val subOrderList: MutableList<OrderSkuBean>,
    val integral: String,
    val activityType: String,
    val couponDiscountTotal: String,
    val couponBaseInfoMap: CouponMultiBean?,
    val deductionAmountTotal: String?,
    val deductionIntegralTotal: String?,
    val predictIntegral: String?,
    val isModifyAddress: Boolean?,
)
