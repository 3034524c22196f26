package com.alnolio.app.model.remote

/**
 * Every field is a String, including amounts, counts and yes/no flags, so parse before doing
 * arithmetic or comparisons. Only refundMoney and refundCount may be null, and no field has a
 * default.
 */
data class RefundDate(
    val payPrice:String,//实际支付
    val transactionFees:String,//平台服务费
    val applyMoney:String,//申请退款金额
    val applyTime:String,//申请时间
    val itemTitle:String,//商品名称
    val itemName:String,//商品名称
    val skuPic:String,//照片
    val picUrl:String,//照片
    val purchaseSubOrderId:String,//订单ID
    val purchaseSubOrderNum:String,//订单编号
    val purchaseSubOrderRefundId:String,//售后ID
    val refundCause:String,//售后原因
    val refundCauseDesc:String,//售后类型
    val refundStatus:String,//订单状态
    val skuCount:String,//商品数量
    val specification:String,//商品规格
    val orderCreateTime:String,//下单时间
    val refundId:String,//售后ID
    val refundNum:String,//售后编号
    val orderNum:String,//订单编号
    val refundCreateTime:String,//申请时间
    val refundStatusDesc:String,//售后状态
    val isCanCancel:String,//是否可取消
    val isOrderRefund:String,//是否整笔退
    val refundMoney:String?,//退款金额
    val isExternalSupplier:String,//是否外部供应链
    val price:String,//商品金额
    val refundCount:String?,//退货数量
)
