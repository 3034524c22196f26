/*
 * Carries one sub-order line's item, price, count and status fields as immutable data with no
 * behavior of its own.
 */
package com.alnolio.app.bean

/**
 * Only type and realCount are Int; prices and the other counts are kept as text.
 */
data class RefundApplyInfoBean(
    val createTime: String,
    val itemId: String,
    val itemTitle: String,
    val picUrl: String,
    val price: String,
    val purchaseSubOrderId: String,
    val purchaseSubOrderNum: String,
    val skuBarCode: String,
    val skuCount: String,
    val specification: String,
    val subOrderStatus: String,
    val totalPrice: String,
    val type:Int,
    val realPrice:String,
    val realCount:Int
)
