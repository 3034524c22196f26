package com.alnolio.app.bean.req

/**
 * Pays an order through a channel (api/pay/applyPay), with the bank fields of quick pay.
 */
data class UNPayParamReq(
    val orderNum: String,
    val channel: String,
    val payMoney: String,
    val bizCode: String,
    val payBanks: String,
    val banksNum: String,
    val orderType: String,
    val isReserveOrderTail: Boolean
)
