/*
 * Holds one discount line: its type, amount as a string, and a condition that defaults to empty.
 */
package com.alnolio.app.bean

data class DiscountItem(val type: String, val amount: String, val condition: String = "") {
  companion object {
    /**
     * Type values that can be compared against type.
     */
    const val COUPON = "COUPON" // 用户券
    const val GOODS = "ITEM" // 商品自带
    const val PLATFORM = "PLATFORM" // 平台活动
    const val INTEGRAL = "INTEGRAL" // 积分抵现
    const val INTEGRAL_DISCOUNT = "INTEGRAL_DISCOUNT" // 积分商品显示，没有抵现
  }
}
