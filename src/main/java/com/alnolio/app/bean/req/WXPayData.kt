package com.alnolio.app.bean.req

/**
 * WeChat prepay parameters of a pay answer (PayResponse.wxPrePayVO), handed to the WeChat SDK.
 */
data class WXPayData(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val packageValue: String?,
    val sign: String?
)
