/*
 * Holds one cart listing as plain data: items grouped by supplier, a nullable list of unusable
 * items, and cart-wide counts, prices, postage, coupon and deduction figures, with prices kept as
 * strings.
 */
package com.alnolio.app.model.remote

import com.melrovan.commonlib.bean.mall.CouponMultiBean
import java.io.Serializable

/**
 * Java serialization of this bean succeeds only if every nested type it holds at runtime is also
 * serializable.
 */
data class CartListBean(
    val addressList: List<AddressInfo>,
    val allChecked: Boolean,
    val cartCount: Int,
    val unableCartDetailList: List<Invalid>?,
    val randomNum: String,
    val reserveCartCount:Int,
    val isDeduction:Boolean?,
    val supplierList: List<Supplier>,
    val totalCount: Int,
    val totalPrice: String,
    val payPrice: String,
    val totalReductionPrice: String,
    val totalType: Int,
    val couponDiscountTotal:String?,
    val couponBaseInfoMap:CouponMultiBean?,
    val deductionInfoMap:DeductionInfoMapBean?,
    val deductionRatio:String?,
    val couponPostagePrice:String?,
    val totalPostagePrice: String,
    val postageCouponList:List<PostageCouponBean>?,
    val predictIntegral:String?,
    val orderMultipleNum: String?,  //抵扣的倍数
    val gradeName: String?

):Serializable {

}
