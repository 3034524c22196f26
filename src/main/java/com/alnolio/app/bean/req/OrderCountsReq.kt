package com.alnolio.app.bean.req

/**
 * Which count api/order/get-statics answers: "cart" for the cart badge, "order" for the order tabs.
 */
data class OrderCountsReq(val type: String)
