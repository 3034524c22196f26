/*
 * Holds one refund application line: sub-order, item, prices and counts, batch and order type.
 * Money values stay as strings, and postage and integral may be null.
 */
package com.alnolio.app.bean

data class RefundOrderApplyDetailBean(
    val id: String,
    val purchaseSubOrderId: String,
    val purchaseSubOrderNum: String,
    val createTime: String,
    val type: Int,
    val subOrderStatus: String,
    val itemId: String,
    val itemTitle: String,
    val picUrl: String,
    val specification: String,
    val price: String,
    val skuCount: Int,
    val totalPrice: String,
    val skuBarCode: String,
    val realCount: Int,
    val realPrice: String,
    val transactionFees: String,
    val postagePrice: String?,
    val integral: Int?,
    val batchOrderId: String,
    val orderType: String
) {
    /**
     * True only when orderType exactly matches "PACKAGE"; case counts, so "package" gives false.
     */
    fun isPackage() = orderType == "PACKAGE"
}
