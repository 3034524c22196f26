/*
 * Waits out the dialog's minimum visible duration, then clears the owner's pending delayed job and
 * enters the page as an automatic track.
 */
package com.melrovan.core.analytics

import kotlinx.coroutines.delay

internal suspend fun enterDialogAfterThreshold(
    options: DialogTrackingOptions,
    owner: Any,
    page: PageDescriptor,
    attributes: Map<String, Any>
) {
    // If the job is cancelled during this delay, the removal and the entry below never run.
    delay(options.minVisibleDurationMs)
    synchronized(PageTracking.stateLock) {
        PageTracking.delayedDialogJobs.remove(owner)
    }
    PageTracking.enterInternal(owner, page, attributes, TrackSource.AUTOMATIC, options)
}
