/*
 * Carries what order creation returns: ids and numbers as strings, price amounts, the receiver,
 * supported payment channels and optional offline-payment details.
 */
package com.alnolio.app.model.remote

data class OrderCreateResult (
    val isBASupplier: String,
    val offlinePay: String,
    val orderIds: String,
    val orderNums: String,
    val outLineAccount: OutLineAccount?,
    val payMoney: Double,
    val postagePrice: String,
    val transactionFees: String,
    val itemPrice: String,
    val receiverInfo: ReceiverInfo,
    val supportChannels: List<String>,
    val showOutlinePayInfo: List<ShowOutlinePayInfo>?,
    val dealNum: String?,
    val numId: String,
    val integral: Int?
)
