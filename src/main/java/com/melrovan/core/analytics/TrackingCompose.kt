/*
 * Ties page and dialog tracking to the Compose lifecycle owner. Each effect observes the owner's
 * lifecycle and calls PageTracking.enter or enterDialog while it is at least RESUMED, and leave
 * otherwise and on disposal. A remembered token object identifies the tracked owner to
 * PageTracking. Attributes are read through updated state, so a new map is sent on the next enter
 * without restarting the effect.
 */
package com.melrovan.core.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun TrackPageEffect(
    page: PageDescriptor,
    backStackEntryId: String,
    attributes: Map<String, Any?> = emptyMap(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentAttributes by rememberUpdatedState(attributes)
    // A new token is created whenever page.key or backStackEntryId changes; this restarts the
    // effect, so the old token leaves before the new one enters.
    val tokenKey = remember(page.key, backStackEntryId) { Any() }

    DisposableEffect(lifecycleOwner, tokenKey, page) {
        fun update(lifecycleState: Lifecycle.State) {
            if (lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
                PageTracking.enter(
                    owner = tokenKey,
                    page = page,
                    attributes = currentAttributes,
                    source = TrackSource.AUTOMATIC,
                )
            } else {
                PageTracking.leave(tokenKey)
            }
        }

        val observer = LifecycleEventObserver { _, _ ->
            update(lifecycleOwner.lifecycle.currentState)
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Applies the current state at once instead of waiting for the next lifecycle event.
        update(lifecycleOwner.lifecycle.currentState)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Leaving on dispose ends tracking even if no non-resumed state was observed first.
            PageTracking.leave(tokenKey)
        }
    }
}

@Composable
fun TrackPageEffect(
    page: PageDescriptor,
    attributes: Map<String, Any?> = emptyMap(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    TrackPageEffect(
        page = page,
        backStackEntryId = lifecycleOwner.toString(),
        attributes = attributes,
    )
}

@Composable
fun TrackDialogPageEffect(
    active: Boolean,
    page: PageDescriptor,
    options: DialogTrackingOptions = DialogTrackingOptions(),
    attributes: Map<String, Any?> = emptyMap(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentAttributes by rememberUpdatedState(attributes)
    // Keyed only on page.key, so toggling active keeps the same token.
    val tokenKey = remember(page.key) { Any() }
    val scope = rememberCoroutineScope()

    DisposableEffect(lifecycleOwner, active, tokenKey, page, options) {
        var pendingJob: Job? = null

        fun update(lifecycleState: Lifecycle.State) {
            // Cancelling first drops a pending enter on any state change; with
            // minVisibleDurationMs 500, a pause at 300 ms cancels the job and the dialog is never
            // entered.
            pendingJob?.cancel()
            pendingJob = null

            if (active && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
                pendingJob = scope.launch {
                    // Zero or negative durations enter without delay.
                    if (options.minVisibleDurationMs > 0) {
                        delay(options.minVisibleDurationMs)
                    }

                    // The dialog is only tracked if it is still resumed after the minimum visible duration.
                    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        PageTracking.enterDialog(
                            owner = tokenKey,
                            page = page,
                            options = options,
                            attributes = currentAttributes,
                        )
                    }
                }
            } else {
                PageTracking.leave(tokenKey)
            }
        }

        val observer = LifecycleEventObserver { _, _ ->
            update(lifecycleOwner.lifecycle.currentState)
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        update(lifecycleOwner.lifecycle.currentState)

        onDispose {
            // Cancelling the pending job stops a delayed enterDialog from running after the leave
            // below.
            pendingJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
            PageTracking.leave(tokenKey)
        }
    }
}
