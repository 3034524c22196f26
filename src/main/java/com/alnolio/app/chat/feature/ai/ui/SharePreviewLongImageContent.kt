/*
 * Shows the round's long share image at full width by passing the round to ShareLongImageContent
 * with a fillMaxWidth capture modifier.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alnolio.app.chat.feature.ai.ShareRoundUiState

internal class SharePreviewLongImageContent(
    private val round: ShareRoundUiState,
) {
    @Composable
    operator fun invoke() {
        ShareLongImageContent(
            round = round,
            captureModifier = Modifier.fillMaxWidth(),
        )
    }
}
