package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy list item content showing the "add more images" tile.
 */
internal class AddMoreItemContent(
    internal val previewItemSize: Float,
    internal val onAddMore: Function0<Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * changed & 0x11 equal to 16 means bit 0x10 is set and bit 0x01 clear, the only case where
     * skipping is allowed.
     */
    override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Keeps this item's previous output; AddMoreImageItem is not called.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -351543753,
                    changed,
                    -1,
                    "com.alnolio.app.chat.feature.ai.ui.SelectedImagesPreview.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AiChatInputBar.kt:343)",
                )
            }
            // Passing 0 as flags leaves AddMoreImageItem to compare previewItemSize and onAddMore
            // itself.
            AddMoreImageItem(previewItemSize, onAddMore, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
