/*
 * Shared order keys, plus a helper that finishes the host activity 180 ms later for "common"
 * orders.
 */
package com.alnolio.app.order

import kotlinx.coroutines.delay

const val event_create_order_success = "createOrderSuccess"
const val EXTRA_ADDR_REFRESH = "extraAddrRefresh"

suspend fun OrderConfirmFragment.finishIfCommon() {
    if (from == "common") {
        delay(180)
        requireActivity().finish()
    }
}
