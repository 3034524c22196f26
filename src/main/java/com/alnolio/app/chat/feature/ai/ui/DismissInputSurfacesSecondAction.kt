/*
 * Holds the same three inputs as DismissInputSurfacesAction and, when invoked, hands the keyboard
 * controller, focus manager and request state to dismissInputSurfaces unchanged.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissInputSurfacesSecondAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val dismissInputRequest: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        return dismissInputSurfaces(keyboardController, focusManager, dismissInputRequest)
    }
}
