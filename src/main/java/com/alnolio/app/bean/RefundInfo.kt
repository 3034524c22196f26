package com.alnolio.app.bean

/**
 * A refund's detail answer of the old refund endpoint (getOrderRefundInfoV2, getPostageRefundInfo):
 * the same answer as the current refund detail's.
 */
typealias RefundInfo = RefundDetailBean
