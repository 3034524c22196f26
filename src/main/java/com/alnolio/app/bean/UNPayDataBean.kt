/*
 * Groups one order's receiver and offline-account details with its payment breakdown, the channels
 * it supports and whether it is a reserve-order tail payment.
 */
package com.alnolio.app.bean

/**
 * The money fields (payMoney, itemPrice, postagePrice, transactionFees) are strings, so they must
 * be parsed before any arithmetic; orderType is a bare Int whose values are not defined here.
 */
data class UNPayDataBean(val receiverInfo: ReceiverInfo,
                         val outLineAccount: OutLineAccount,
                         val showOutlinePayInfo: List<ShowOutlinePay>,
                         val orderType: Int,
                         val orderNum: String,
                         val orderId: String,
                         val payMoney: String,
                         val itemPrice: String,
                         val postagePrice: String,
                         val transactionFees: String,
                         val supportChannels: List<String>,
                         val offlinePay: String,
                         val isReserveOrderTail: Boolean
)
