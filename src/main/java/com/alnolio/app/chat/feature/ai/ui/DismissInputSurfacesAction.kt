/*
 * Bundles a keyboard controller, a focus manager and a dismissal request state into a no-argument
 * callback that passes all three to dismissInputSurfaces each time it is invoked.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissInputSurfacesAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val dismissInputRequest: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        return dismissInputSurfaces(keyboardController, focusManager, dismissInputRequest)
    }
}
