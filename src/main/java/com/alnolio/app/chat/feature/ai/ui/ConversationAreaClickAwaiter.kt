/*
 * Reports every pointer release in the area as a click, without consuming the event, so other
 * handlers still receive it.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

// Calls the callback on every pointer release; never returns.
internal suspend fun AwaitPointerEventScope.awaitConversationAreaClick(onConversationAreaClick: () -> Unit) {
    // Exits only when the enclosing coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Release) {
            onConversationAreaClick()
        }
    }
}
