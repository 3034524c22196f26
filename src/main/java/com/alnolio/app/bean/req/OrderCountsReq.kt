package com.alnolio.app.bean.req

/**
 * Body of api/order/get-statics: which counts to get ("order" for the order states, "cart" for the
 * cart).
 */
data class OrderCountsReq(
    val type: String
)
