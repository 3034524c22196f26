package com.alnolio.app.order

/**
 * Holds a list of order ids together with one batch order id.
 */
data class OrderReceiveRequestBean(val orderIds: List<String>, val batchOrderId: String)
