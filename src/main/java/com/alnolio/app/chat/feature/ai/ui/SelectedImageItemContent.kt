/*
 * Renders one image tile of a lazy list: the Uri at the given index is looked up, its upload
 * status read from imageUploadStatus, and three click callbacks are built and cached in the
 * composer before SelectedImageItem is called. The dirty bitmask from scope and index decides
 * whether the whole body can be skipped. Start and end calls for groups and tracing must stay
 * paired.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.alnolio.app.chat.domain.repository.ImageUploadStatus

/**
 * Lazy list item content showing one selected image with its preview, remove and retry actions.
 */
class SelectedImageItemContent(
    internal val items: List<Any?>,
    internal val previewItemSize: Float,
    internal val imageUploadStatus: Map<Uri, ImageUploadStatus>,
    internal val context: Context,
    internal val previewImageUrls: List<String>,
    internal val selectedImages: List<Uri>,
    internal val onRemoveImage: Function1<Uri, Unit>,
    internal val onRetryImageUpload: Function1<Uri, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // Bits 1-2 track the item scope: 4 changed, 2 unchanged; states already known from
        // changed are kept.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            // Scope state already supplied by the caller is trusted without asking the composer.
            changed
        }
        if ((changed and 0x30) == 0) {
            // Bits 0x30 do the same for index: 32 changed, 16 unchanged.
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither scope nor index changed and the composer allows skipping
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // Example: changed 0x80 with scope and index unchanged gives dirty 0x92, masked 146,
            // so the body is skipped; a changed index gives 0xA2, masked 0x82, and recomposes. Bit
            // 0x80 can only come from the caller.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            // Every element of items must be a Uri; anything else throws ClassCastException.
            val uri = items[index] as Uri
            composer.startReplaceGroup(-1817216814)
            val uploadStatus = imageUploadStatus[uri]

            composer.startReplaceGroup(-1859730588)
            // Uses or, not ||, so every changedInstance call runs and the composer's slots stay in
            // step on each pass.
            val openPreviewChanged = composer.changedInstance(context) or
                composer.changedInstance(previewImageUrls) or
                composer.changedInstance(selectedImages) or
                composer.changedInstance(uri)
            var onOpenPreview = composer.rememberedValue()
            if (openPreviewChanged || onOpenPreview === Composer.Empty) {
                // indexOf yields -1 when uri is missing from selectedImages; the preview then
                // opens at index 0.
                onOpenPreview = { openAiImagePreview(context, previewImageUrls, if (selectedImages.indexOf(uri) >= 0) selectedImages.indexOf(uri) else 0) }
                composer.updateRememberedValue(onOpenPreview)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1859723783)
            // changed compares the callback by equality, changedInstance the uri by identity;
            // either change rebuilds the lambda.
            val removeChanged = composer.changed(onRemoveImage) or composer.changedInstance(uri)
            var onRemove = composer.rememberedValue()
            if (removeChanged || onRemove === Composer.Empty) {
                onRemove = { onRemoveImage.invoke(uri) }
                composer.updateRememberedValue(onRemove)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1859722114)
            val retryChanged = composer.changed(onRetryImageUpload) or composer.changedInstance(uri)
            var onRetryUpload = composer.rememberedValue()
            if (retryChanged || onRetryUpload === Composer.Empty) {
                onRetryUpload = { onRetryImageUpload.invoke(uri) }
                composer.updateRememberedValue(onRetryUpload)
            }
            composer.endReplaceGroup()

            // changed = 0 leaves SelectedImageItem to check all of its arguments itself.
            SelectedImageItem(
                uri = uri,
                previewItemSize = previewItemSize,
                uploadStatus = uploadStatus,
                onOpenPreview = onOpenPreview as Function0<Unit>,
                onRemove = onRemove as Function0<Unit>,
                onRetryUpload = onRetryUpload as Function0<Unit>,
                composer = composer,
                changed = 0,
            )
            // Closes the group opened before reading uploadStatus.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
