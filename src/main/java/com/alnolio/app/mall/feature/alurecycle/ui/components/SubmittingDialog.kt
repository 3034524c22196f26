/*
 * Wraps the shared DefaultSubmittingDialog for this feature and passes visibility and the dismiss
 * callback straight through. The preview shows it visible with a no-op dismiss.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melrovan.core.ui.compose.ings.DefaultSubmittingDialog

@Composable
fun SubmittingDialog(visible: Boolean, onDismiss: () -> Unit = {}) {
    DefaultSubmittingDialog(
        visible = visible,
        onDismiss = onDismiss
    )
}

@Preview(showBackground = true)
@Composable
fun ExchangingDialogPreview() {
    SubmittingDialog(visible = true, onDismiss = {})
}
