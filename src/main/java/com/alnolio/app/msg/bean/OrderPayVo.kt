/*
 * Holds one payment outcome; only success has no default and must be passed.
 */
package com.alnolio.app.msg.bean

data class OrderPayVo(
    var channelResp: ChannelResp? = null,
    var dealNum: String? = "",
    var payMoney: String? = "",
    var responseBody: String? = "",
    var errorDesc: String? = "", // 报错信息
    var success: Boolean
)
