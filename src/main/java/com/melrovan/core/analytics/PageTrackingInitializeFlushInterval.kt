/*
 * Fetches the remote flush interval and applies it to PageTracking when one is returned; every
 * failure is swallowed, and logging happens only in debug mode.
 */
package com.melrovan.core.analytics

import android.util.Log

import com.melrovan.core.analytics.internal.TrackingRemoteConfig

internal suspend fun initializeFlushInterval(config: TrackingConfig) {
    runCatching {
        TrackingRemoteConfig(config.baseUrl).fetchTrackingEventTimeMs()
    }.onSuccess { intervalMs ->
        if (intervalMs != null) {
            // A null interval leaves the current flush interval unchanged but is still logged.
            PageTracking.updateFlushInterval(intervalMs)
        }
        if (config.debug) {
            Log.d("PageTracking", "remote_flush_interval_ms=$intervalMs")
        }
    }.onFailure { error ->
        if (config.debug) {
            Log.w("PageTracking", "remote_flush_interval_fetch_failed", error)
        }
    }
}
