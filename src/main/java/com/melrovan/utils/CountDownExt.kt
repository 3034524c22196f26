package com.melrovan.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Counts down on [scope]: onTick gets total - 1 down to 0, one second apart, the first at once.
 * onFinish runs when the count ends; if the job is cancelled first, onCancel runs instead.
 * compoundFixedInterval (ms, whole seconds) makes the ticks that far apart, e.g. 60000 for a
 * countdown shown in minutes.
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    compoundFixedInterval: Long = 1000L,
): Job {
    return countDownCoroutinesWithCancel(total, scope, onTick, onStart, compoundFixedInterval) { isCancelled ->
        if (isCancelled) onCancel?.invoke() else onFinish?.invoke()
    }
}

/**
 * Like countDownCoroutines, with one onFinish that is told whether the count was cancelled.
 */
fun countDownCoroutinesWithCancel(
    totalSeconds: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    intervalMillis: Long = 1000L,
    onFinish: ((isCancelled: Boolean) -> Unit)? = null,
): Job {
    val step = (intervalMillis / 1000).toInt().coerceAtLeast(1)
    return flow {
        for (second in totalSeconds - 1 downTo 0 step step) {
            emit(second)
            delay(step * 1000L)
        }
    }
        .onStart { onStart?.invoke() }
        .onEach { onTick(it) }
        .onCompletion { cause -> onFinish?.invoke(cause != null) }
        .launchIn(scope)
}
