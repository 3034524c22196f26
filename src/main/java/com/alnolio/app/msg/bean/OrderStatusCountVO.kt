/*
 * Pairs an order status with its count, both kept as nullable strings.
 */
package com.alnolio.app.msg.bean

data class OrderStatusCountVO(
    var status: String? = "",
    var count: String? = "", // 数目
  )
