/*
 * Holds a payment reply with order, amount, user and supplier ids; only wxPrePayVO and
 * aliPrePayOrderStr may be null.
 */
package com.alnolio.app.bean.req

data class PayResponse(
    val dealNum: String,
    val body: String,
    val subject: String,
    val payMoney: String,
    val channelResp: String,
    val callBackUrl: String,
    val success: Boolean,
    val needToPay: Boolean,
    val userId: String,
    val supplierId: String,
    val batchOrderNum: String,
    val wxPrePayVO: WXPayData?,
    val aliPrePayOrderStr: String?,
)
