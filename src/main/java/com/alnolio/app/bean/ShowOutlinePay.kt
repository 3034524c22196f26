package com.alnolio.app.bean

/**
 * Description: 线下支付的实体
 */
data class ShowOutlinePay(
    val payBanks: String,  // 银行名称
    val banksNum: String   // 银行账户
)
