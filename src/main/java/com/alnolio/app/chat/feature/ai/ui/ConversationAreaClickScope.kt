/*
 * Opens a pointer-event scope on the element and runs the release-click loop inside it.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectConversationAreaClick(onConversationAreaClick: () -> Unit) {
    awaitPointerEventScope {
        awaitConversationAreaClick(onConversationAreaClick)
    }
}
