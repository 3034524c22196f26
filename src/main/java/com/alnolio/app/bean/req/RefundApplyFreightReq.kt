/*
 * Carries a freight refund request for a batch order; the price and picture URL list are plain
 * strings.
 */
package com.alnolio.app.bean.req

data class RefundApplyFreightReq(
    val batchOrderNum: String,
    val postagePrice: String,
    val description: String,
    val picUrlList: String
)
