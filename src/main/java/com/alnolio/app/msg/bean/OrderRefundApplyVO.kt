/*
 * Pairs an order detail id with a refund id, both defaulting empty.
 */
package com.alnolio.app.msg.bean

data class OrderRefundApplyVO(
    var orderDetailId: String? = "",
    var refundId: String? = "",
)
