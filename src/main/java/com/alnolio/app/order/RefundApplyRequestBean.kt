package com.alnolio.app.order

/**
 * Only postagePrice may be null; every other field must be supplied when the request is built.
 */
data class RefundApplyRequestBean(
    val batchOrderId: String,//订单id
    val subOrderId: String,//子订单id
    val refundCause: Int, //退款理由
    val description: String,//描述
    val picUrlList: String,//图片
    val refundLabel: Int,//退货原因
    val refundCount: Int,//退款数量
    val refundMoney: Double,//退款金额
    val postagePrice: Double?//运费
)
