/*
 * Calls onClick for every pointer Release event in an endless loop that ends only when the
 * enclosing pointer-input coroutine is cancelled.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

internal suspend fun AwaitPointerEventScope.awaitReleaseClick(onClick: () -> Unit) {
    while (true) {
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Release) {
            onClick()
        }
    }
}
