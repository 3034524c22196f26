/*
 * Groups the coupon kind strings that CouponInfo compares couponType against; source retention
 * keeps the annotation out of runtime.
 */
package com.melrovan.data.model

@Retention(AnnotationRetention.SOURCE)
annotation class CouponType {
    companion object {
        const val PLATFORM = "PLATFORM"
        const val ITEM = "ITEM"
        const val STORE = "STORE_COUPON"
        const val POSTAGE = "POSTAGE"
        const val INTEGRAL = "INTEGRAL"
    }
}
