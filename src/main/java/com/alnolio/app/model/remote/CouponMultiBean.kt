/*
 * Holds three nullable, serializable coupon groups named PLATFORM, ITEM and INTEGRAL.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

data class CouponMultiBean(
    val PLATFORM: CouponMultiBeanWrapper?,
    val ITEM: CouponMultiBeanWrapper?,
    val INTEGRAL: CouponMultiBeanWrapper?
) : Serializable
