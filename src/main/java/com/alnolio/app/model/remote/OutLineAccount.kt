package com.alnolio.app.model.remote

/**
 * 线下支付转账的收款方账号信息
 */
data class OutLineAccount(
    val accountName: String,
    val accountNum: String,
    val openingBank: String
)
