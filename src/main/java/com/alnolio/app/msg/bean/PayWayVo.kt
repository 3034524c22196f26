/*
 * Pairs a required integer pay type with an order id that defaults empty.
 */
package com.alnolio.app.msg.bean

data class PayWayVo(
    var payType: Int,
    var orderId: String? = "",
)
