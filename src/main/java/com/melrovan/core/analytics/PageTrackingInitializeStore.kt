/*
 * Recovers the store and, if events remain pending, schedules the worker and starts a cold-start
 * flush.
 */
package com.melrovan.core.analytics

import com.melrovan.core.analytics.store.EventStore

internal suspend fun initializeStore(store: EventStore) {
    store.recover()
    if (store.pendingCount() > 0) {
        PageTracking.scheduleWorker()
        PageTracking.flush(FlushReason.COLD_START)
    }
}
