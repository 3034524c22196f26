/*
 * Sends one custom event straight through the runtime's transport as a single-item batch, without
 * touching the event store; nothing is retried or queued after a failure.
 */
package com.melrovan.core.analytics

import android.util.Log

import com.melrovan.core.analytics.internal.TransportResult

import java.util.LinkedHashMap

/**
 * Maps a custom event and uploads it at once.
 * Mapping failures and upload outcomes are logged in debug mode.
 */
internal suspend fun trackEventImmediately(
    current: PageTracking.Runtime,
    config: TrackingConfig,
    eventName: String,
    frozenAttributes: LinkedHashMap<String, Any?>,
    occurredAtMs: Long
) {
    // A mapping exception ends the call with no upload, because getOrNull yields null and the
    // elvis returns.
    val event = runCatching {
        current.mapper.create(eventName, frozenAttributes, occurredAtMs)
    }.onFailure { error ->
        if (config.debug) {
            Log.e("PageTracking", "immediate_event_mapping_failed=$eventName", error)
        }
    }.getOrNull() ?: return

    // The payload is wrapped in a one-element list, and the result is only logged, never returned
    // to the caller.
    when (val result = current.transport.upload(listOf(event.payloadJson))) {
        TransportResult.Success -> {
            if (config.debug) {
                Log.d("PageTracking", "immediate_event_uploaded=$eventName")
            }
        }
        is TransportResult.Failure -> {
            if (config.debug) {
                Log.w("PageTracking", "immediate_event_failed=$eventName, code=${result.code}")
            }
        }
    }
}
