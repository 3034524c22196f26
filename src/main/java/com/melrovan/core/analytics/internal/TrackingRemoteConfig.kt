/*
 * Fetches the remote flush interval. It resolves the base URL, asks the config endpoint for one
 * fixed key, and converts a successful positive seconds value to milliseconds.
 */
package com.melrovan.core.analytics.internal

import com.melrovan.core.network.RemoteApi

internal class TrackingRemoteConfig(
    private val baseUrl: () -> String?,
) {
    suspend fun fetchTrackingEventTimeMs(): Long? {
        // A base URL that throws or is blank yields null without any network call.
        val resolvedBaseUrl = runCatching { baseUrl() }.getOrNull()?.takeIf { it.isNotBlank() } ?: return null
        val api = RemoteApi.getApi(TrackingConfigApi::class.java, resolvedBaseUrl)
        val response = api.fetchTrackingEventTime(
            mapOf("key" to TRACKING_EVENT_TIME_KEY),
        )
        // An unsuccessful response or a null model both yield null.
        return response.takeIf { it.success }?.model.toFlushIntervalMs()
    }
}

private const val TRACKING_EVENT_TIME_KEY = "public.tracking.event.time"

// Converts a positive interval in seconds to milliseconds; null on non-positive values or overflow.
internal fun Long?.toFlushIntervalMs(): Long? {
    val seconds = this ?: return null
    if (seconds <= 0L) return null
    return runCatching { Math.multiplyExact(seconds, 1000L) }.getOrNull()
}
