/*
 * Packages the share step as a () -> Unit so it can be passed as a plain callback; each invoke
 * forwards the stored scope, isSaving state, context, round and onShare to shareImage.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alnolio.app.chat.feature.ai.ShareRoundUiState
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class SharePreviewShareAction(
    private val scope: CoroutineScope,
    private val isSaving: MutableState<Boolean>,
    private val context: Context,
    private val round: ShareRoundUiState,
    private val onShare: (File) -> Unit,
) : () -> Unit {
    override fun invoke() {
        shareImage(
            scope = scope,
            isSaving = isSaving,
            context = context,
            round = round,
            onShare = onShare,
        )
    }
}
