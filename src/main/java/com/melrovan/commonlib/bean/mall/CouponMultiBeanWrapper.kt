/*
 * One coupon type's coupons and discount total, plus an expand flag starting false.
 */
package com.melrovan.commonlib.bean.mall

import java.io.Serializable

data class CouponMultiBeanWrapper(var couponType:String,val couponDiscountTotal:String,val itemCouponList:List<ItemCouponMultiBean>,var expand:Boolean = false):Serializable
