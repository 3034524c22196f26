/*
 * Builds a fee string by multiplying the shared rate by the amount. Positive fees up to
 * min_trans_fee are raised to that minimum.
 */
@file:JvmName("TransFeeKt")

package com.alnolio.app.consts

import com.alnolio.app.msg.util.XLog
import com.alnolio.app.util.Utils

val min_trans_fee =0.01

// 计算手续费字符串，不足最低手续费时按最低手续费计
fun getTransFee(money: Double): String {
    //手续费
    val fee =  TransactionFeesRate.transactionFeesRate * money
    val feeStr = if(fee > min_trans_fee) {
        Utils.formatMoney(fee)
    }else {
        XLog.e("xxxxxxxxxxxxxxxxx","手续费 fee= $fee")
        // A zero rate or zero amount gives "0.0" rather than the minimum.
        if(fee == 0.0) {
            "${fee}"
        } else {
            "${min_trans_fee}"
        }
    }
    return feeStr
}
