/*
 * Adds a click modifier with no ripple or indication that drops taps arriving within debounceTime
 * milliseconds of the last accepted one.
 */
package com.melrovan.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.debounceClick(
    debounceTime: Long = 500L,
    onClick: () -> Unit
) = composed {
    val key = remember { mutableStateOf(0L) }
    clickable(interactionSource = null, indication = null) {
        val nowTime = System.currentTimeMillis()
        // The key starts at 0, so the first tap passes; after a tap at t, one at t+300 is dropped.
        if (nowTime - key.value > debounceTime) {
            key.value = nowTime
            onClick()
        }
    }
}
