/*
 * Binds openCamera to five captured values as a Function0, so it can serve as a no-argument
 * callback.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * Reference to openCamera bound to the captured input state.
 */
internal class OpenCameraAction(
    internal val selectedImages: List<Uri>,
    internal val context: Context,
    internal val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    internal val pendingCameraUri: MutableState<Uri>,
    internal val mediaPanelVisible: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        // cameraLauncher takes a Uri and reports a Boolean; the two MutableState fields are shared
        // holders, so any value written to them reaches other readers.
        openCamera(selectedImages, context, cameraLauncher, pendingCameraUri, mediaPanelVisible)
    }
}
