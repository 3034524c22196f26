package com.alnolio.app.chat.feature.ai.ui

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import com.alnolio.app.chat.domain.repository.ImageUploadStatus

/**
 * Re-invokes AiChatInputBar with the captured arguments and the given composer.
 */
class AiChatInputBarRestart(
    val modifier: Modifier,
    val onInputChange: Function1<String, Unit>,
    val onSend: Function0<Unit>,
    val inputText: String,
    val selectedImages: List<Uri>,
    val imageUploadStatus: Map<Uri, ImageUploadStatus>,
    val onImagesSelected: Function1<List<Uri>, Unit>,
    val onRemoveImage: Function1<Uri, Unit>,
    val onRetryImageUpload: Function1<Uri, Unit>,
    val roundStatus: MessageRoundStatus,
    val maxLines: Int,
    val minLines: Int,
    val bottomPadding: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Runs when the runtime recomposes this call: every captured argument, including flags, goes
     * back to AiChatInputBar unchanged, with the caller's composer and changed.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Argument order must match AiChatInputBar exactly; several neighbours share a type, so a
        // swap would still compile.
        AiChatInputBar(
            modifier,
            onInputChange,
            onSend,
            inputText,
            selectedImages,
            imageUploadStatus,
            onImagesSelected,
            onRemoveImage,
            onRetryImageUpload,
            roundStatus,
            maxLines,
            minLines,
            bottomPadding,
            flags,
            composer,
            changed,
        )
    }
}
