/*
 * Pairs a tag with a type, such as INTEGRAL or COUPON.
 */
package com.alnolio.app.bean

data class DiscountType(
  val tag: String,
  val type: String
) {
  companion object {
    const val INTEGRAL = "INTEGRAL"
    const val COUPON = "COUPON"
  }
}
