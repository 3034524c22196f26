/*
 * Drops calls made while an earlier call is still running its two steps, with no cool-down
 * afterwards.
 */
package com.alnolio.app.service.feature

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CoroutineThrottlerFunction2 {
    private val mutex: Mutex = Mutex()
    private val inCoolDown: AtomicBoolean = AtomicBoolean(false)

    suspend fun <T>invokeOnce(actionBefore: suspend () -> T, action: suspend (T) -> Unit) {
        if (inCoolDown.get()) return

        mutex.withLock {
            if (inCoolDown.get()) return
            inCoolDown.set(true)
            try {
                // The value from actionBefore goes straight to action; if either throws, finally
                // still clears the flag.
                val result = actionBefore()
                action(result)
            } finally {
                inCoolDown.set(false)
            }
        }
    }
}
