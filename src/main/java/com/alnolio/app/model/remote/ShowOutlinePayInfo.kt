/*
 * Carries the bank card tail number and payment method, both required non-null strings.
 */
package com.alnolio.app.model.remote

data class ShowOutlinePayInfo(
    val banksNum:String,//银行卡尾号
    val payBanks:String,//支付方式
)
