/*
 * Lifecycle observer that, on each stop callback, launches an app-background flush in
 * PageTracking's scope.
 */
package com.melrovan.core.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.launch

/**
 * Flushes queued events when the observed lifecycle stops.
 */
public class PageTrackingLifecycleObserver internal constructor() : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        // onStop cannot suspend, so the flush is launched rather than awaited and may finish after
        // the callback returns.
        PageTracking.scope.launch {
            PageTracking.flush(FlushReason.APP_BACKGROUND)
        }
    }
}
