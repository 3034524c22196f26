package com.alnolio.app.bean

/**
 * Equality, hashCode and copy cover every field, including both lists, so two refunds differing
 * only in one picture URL are unequal. Destructuring follows parameter order, so reordering fields
 * breaks positional use. Money fields are Strings except payPrice, which is a Double, so
 * arithmetic needs conversion. The fields marked nullable are the only ones that may be absent.
 */
data class RefundDetailBean(
    //快递物流
    val receiverName: String?,
    //快递物流
    val receiverPhone: String?,
    //快递物流
    val receiverAddress: String?,
    //快递物流
    val zipCode: String,
    val supplierId: String,
    //退款/退货详情
    val refundId: String,
    //退款/退货详情
    val refundNum: String,
    //退款/退货详情
    val orderNum: String,
    //退款/退货详情
    val orderId: String,
    //退款/退货详情
    val supplierName: String?,
    //退款/退货详情
    val orderCreateTime: String,
    //退款/退货详情
    val receiver: String,
    val phone: String,
    val province: String,
    val city: String,
    val area: String,
    val street: String,
    //退款/退货详情
    val barCode: String,
    //退款/退货详情
    val refundCount: Int,
    //退款/退货详情
    val refundMoney: String?,
    //退款/退货详情
    val refundCreateTime: String,
    //退款/退货详情
    val specification: String,
    //退款/退货详情
    val skuPic: String,
    //退款/退货详情
    val itemName: String,
    //退款/退货详情
    val refundCause: String,
    //退款/退货详情
    val refundCauseDesc: String,
    //退款/退货详情
    val refundLabel: Int,
    //退款/退货详情
    val refundLabelDesc: String,
    //退款/退货详情
    val price: String,
    //退款/退货详情
    val skuCount: Int,
    //退款/退货详情
    val payPrice: Double,
    //退款/退货详情
    val postagePrice: String?,
    //退款/退货详情
    val orderStatus: String,
    //退款/退货详情
    val orderStatusDesc: String,
    //退款/退货详情
    val refundStatus: String,
    //退款/退货详情
    val refundStatusDesc: String,
    //退款/退货详情
    val refundPicUrlList: List<String>,
    //退款/退货详情
    val refundDescription: String?,
    //退款/退货详情
    val isCanCancel: String,
    //退款/退货详情
    val transactionFees: String,
    val logisticsCompany: String?,
    val logisticsCode: String?,
    val integral: String?,
    val refuseReason: String?,
    val finishTime: String?,
    //退款/退货详情
    val batchOrderNum: String?,
    //退款/退货详情
    val typeList: List<String>?
)
