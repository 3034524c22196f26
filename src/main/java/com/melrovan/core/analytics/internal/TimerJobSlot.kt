/*
 * Holds at most one pending one-shot timer, which runs onElapsed in the given scope after a delay.
 * schedule does nothing while a timer is pending, and cancel clears the slot. The job field is
 * guarded by lock, and an elapsed timer runs its callback only if it is still the current job.
 */
package com.melrovan.core.analytics.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TimerJobSlot(
    private val scope: CoroutineScope,
    private val onElapsed: suspend () -> Unit,
) {
    private val lock = Any()
    private var job: Job? = null

    fun schedule(delayMs: Long) {
        val toStart: Job
        synchronized(lock) {
            if (job != null) return

            lateinit var created: Job
            // The job is created LAZY and started only after it is stored in job, so its identity
            // check always compares against a job that is already set.
            created = scope.launch(start = CoroutineStart.LAZY) {
                delay(delayMs)

                // Only fire if this timer was not cancelled or replaced meanwhile.
                var shouldRun = false
                synchronized(lock) {
                    if (job === created) {
                        job = null
                        shouldRun = true
                    }
                }

                if (shouldRun) onElapsed()
            }

            job = created
            toStart = created
        }
        toStart.start()
    }

    /**
     * A timer that has already cleared the slot before this call still runs onElapsed.
     */
    fun cancel() {
        val current: Job?
        synchronized(lock) {
            current = job
            job = null
        }
        current?.cancel()
    }
}
