/*
 * Holds separate optional coupon groups for PLATFORM, ITEM and INTEGRAL, each null unless given.
 */
package com.melrovan.commonlib.bean.mall

import java.io.Serializable

data class CouponMultiBean(val PLATFORM:CouponMultiBeanWrapper?=null,
                           val ITEM:CouponMultiBeanWrapper?=null,
                           val INTEGRAL:CouponMultiBeanWrapper?=null):Serializable
