/*
 * Groups refund reasons under one refund type through its child list.
 */
package com.alnolio.app.order

data class RefundType(
    val refundTypeCode: Int,
    val refundTypeName: String,
    val parentCode: Int,
    val child: MutableList<RefundReasonType>,

)
