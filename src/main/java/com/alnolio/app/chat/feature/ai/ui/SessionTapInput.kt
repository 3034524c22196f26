/*
 * Sends taps to onClick and long presses to onLongClick using Compose's tap gesture detector
 * inside a pointer input block.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.detectSessionTaps(
    onLongClick: () -> Unit,
    onClick: () -> Unit
) {
    detectTapGestures(
        onLongPress = { onLongClick() },
        onTap = { onClick() }
    )
}
