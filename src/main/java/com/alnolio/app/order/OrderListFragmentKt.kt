package com.alnolio.app.order

/**
 * Key name for passing an order type as an extra.
 */
const val EXTRA_ORDER_TYPE = "extra_order_type"
