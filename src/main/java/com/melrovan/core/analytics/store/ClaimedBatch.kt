/*
 * Pairs a batch token with the events claimed under it.
 */
package com.melrovan.core.analytics.store

internal data class ClaimedBatch(
    val token: String,
    val events: List<TrackingEventEntity>,
)
