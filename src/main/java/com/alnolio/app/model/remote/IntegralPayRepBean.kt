/*
 * Payment reply that carries the order numbers, user and amount, and whether payment is still
 * required.
 */
package com.alnolio.app.model.remote

data class IntegralPayRepBean(
    val dealNum: String,
    val body: String?,
    val subject: String?,
    val payMoney: String,
    val needToPay: Boolean,
    val userId: String,
    val batchOrderNum: String
)
