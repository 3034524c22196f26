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
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
): Job {
    return countDownCoroutinesWithCancel(total, scope, onTick, onStart) { isCancelled ->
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
    onFinish: ((isCancelled: Boolean) -> Unit)? = null,
): Job {
    return flow {
        for (second in totalSeconds - 1 downTo 0) {
            emit(second)
            delay(1000)
        }
    }
        .onStart { onStart?.invoke() }
        .onEach { onTick(it) }
        .onCompletion { cause -> onFinish?.invoke(cause != null) }
        .launchIn(scope)
}
