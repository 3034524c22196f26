/*
 * Carries the channel, order number and amount for a payment; the other three fields have fixed
 * string defaults.
 */
package com.alnolio.app.bean.req

data class PayParamReq(
    val channel: String,
    val orderNum: String,
    val payMoney: String,
    val bizCode: String = "ORDER",
    val orderType: String = "normal",
    val isReserveOrderTail: String = "false",
){
    /**
     * Values meant for channel.
     */
    companion object {
        const val ALIPAY = "ALIPAY"
        const val WECHAT = "WXPAY"
    }
}
