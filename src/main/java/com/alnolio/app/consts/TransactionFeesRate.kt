/*
 * Holds the mutable, process-wide fee rate that getTransFee reads. It starts at zero.
 */
package com.alnolio.app.consts

object TransactionFeesRate {
    var transactionFeesRate : Double = 0.0 // 手续费率
}
