/*
 * Pairs a coupon tab's display label with the type code that CouponsVm sends as couponType.
 */
package com.alnolio.app.feature.coupons

data class CouponTag(
  val tag: String,
  val type: String = ""
)
