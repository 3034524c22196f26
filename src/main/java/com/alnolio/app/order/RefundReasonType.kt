/*
 * Holds one selectable refund reason under a parent code, with selection state.
 */
package com.alnolio.app.order

data class RefundReasonType(
    val refundTypeCode: Int,
    val refundTypeName: String,
    val parentCode: Int,
    var selected: Boolean = false

)
