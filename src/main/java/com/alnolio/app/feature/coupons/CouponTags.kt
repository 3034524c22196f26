/*
 * A fixed list of coupon filter tags, built lazily. The STORE_COUPON entry makes CouponsVm use the
 * store-coupon endpoint instead of the general one.
 */
package com.alnolio.app.feature.coupons

internal val tags by lazy {
  listOf(
    CouponTag("平台券", "PLATFORM"),
    CouponTag("商品券", "ITEM"),
    CouponTag("门店券", "STORE_COUPON"),
    CouponTag("学分兑换券", "INTEGRAL"),
    CouponTag("运费券", "POSTAGE"),
    CouponTag("已使用", "USED"),
    CouponTag("已过期", "EXPIRED")
  )
}
