package com.alnolio.app.bean.req

/**
 * Prepares paying an unpaid order (api/pay/preparePayV2): orderType "normal" or "reserve";
 * isReserveOrderTail when the tail of a reserve order is paid.
 */
data class UNPayReq(
    val orderNum: String,
    val platform: String,
    val orderType: String,
    val isReserveOrderTail: Boolean
)
