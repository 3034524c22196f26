/*
 * Mutable nullable order fields; payMoney defaults to "0", the rest to empty strings.
 */
package com.alnolio.app.msg.bean

data class OrderCreatVo (
    var accountId: String? = "",
    var orderId: String? = "",
    var orderType: String? = "",
    var payChannel: String? = "",
    var payMoney: String? = "0"
)
