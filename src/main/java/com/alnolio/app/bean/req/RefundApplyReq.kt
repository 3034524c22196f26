/*
 * Carries a refund application for one sub-order, with count and fee held as strings.
 */
package com.alnolio.app.bean.req

data class RefundApplyReq(
    val description: String,
    val picUrlList: String,
    val refundCount: String,
    val refundFee: String,
    val refundReason: Int,
    val subOrderId: String
)
