/*
 * Suspending entry point that hands post-flush timer reconciliation to PageTracking.
 */
package com.melrovan.core.analytics

internal suspend fun flushReconcile() {
    PageTracking.reconcileTimerAfterFlush()
}
