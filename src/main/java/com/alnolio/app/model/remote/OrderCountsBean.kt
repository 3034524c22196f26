/*
 * Holds integer order counts for two kinds, normal and reserve: cart counts, totals, finished
 * orders, and each kind's own waiting stages.
 */
package com.alnolio.app.model.remote

data class OrderCountsBean (
    val normalCartCount: Int,
    val reserveCartCount: Int,
    val normalFinishCount: Int,
    val normalTotal: Int,
    val normalWaitDeliverCount: Int,
    val normalWaitPayCount: Int,
    val normalWaitReceiveCount: Int,
    val reserveFinishCount: Int,
    val reserveTotal: Int,
    val reserveWaitCheckCount: Int,
    val reserveWaitPayCount: Int,
    val reserveWaitReceiveCount: Int
)
