/*
 * Runs an action, then holds a cool-down for the given period, and drops any call made meanwhile
 * instead of queuing it.
 */
package com.alnolio.app.service.feature

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CoroutineThrottler(private val period: Duration) {
    private val mutex: Mutex = Mutex()
    private val inCoolDown: AtomicBoolean = AtomicBoolean(false)

    suspend fun invokeOnce(action: suspend () -> Unit) {
        if (inCoolDown.get()) return
        mutex.withLock {
            // Checked again under the lock for callers that passed the first check while another
            // action was still running.
            if (inCoolDown.get()) return
            inCoolDown.set(true)
            try {
                action()
                delay(period)
            } finally {
                inCoolDown.set(false)
            }
        }
    }
}
