/*
 * Wraps a call to openAlbum as a no-argument Function0, so it can be passed wherever a () -> Unit
 * callback is expected. All seven values are fixed when the object is built; only the two
 * MutableState holders are shared, so what they contain can change between calls.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Reference to openAlbum bound to the captured input state.
 */
internal class OpenAlbumFromMenu(
    internal val selectedImages: List<Uri>,
    internal val keyboardController: SoftwareKeyboardController?,
    internal val focusManager: FocusManager,
    internal val context: Context,
    internal val onImagesSelected: Function1<List<Uri>, Unit>,
    internal val pendingPreviewScrollAfterImageAdd: MutableState<Boolean>,
    internal val mediaPanelVisible: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        // The arguments go in constructor order, so a stale instance passes the selectedImages
        // list it was built with, not a newer one.
        openAlbum(selectedImages, keyboardController, focusManager, context, onImagesSelected, pendingPreviewScrollAfterImageAdd, mediaPanelVisible)
    }
}
