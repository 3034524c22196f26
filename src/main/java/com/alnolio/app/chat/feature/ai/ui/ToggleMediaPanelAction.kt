/*
 * Binds toggleMediaPanel to four captured values as a Function0, so a no-argument callback can
 * trigger it.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Reference to toggleMediaPanel bound to the captured input state.
 */
internal class ToggleMediaPanelAction(
    internal val selectedImages: List<Uri>,
    internal val keyboardController: SoftwareKeyboardController?,
    internal val focusManager: FocusManager,
    internal val mediaPanelVisible: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        // keyboardController may be null and is passed on as is; mediaPanelVisible is a shared
        // holder, not a copy.
        toggleMediaPanel(selectedImages, keyboardController, focusManager, mediaPanelVisible)
    }
}
