/*
 * Shared Compose pieces for the recycling screens: a top bar that passes its arguments straight to
 * BlackTopBar, a loading overlay, and a two-button confirm dialog in the purpleMain and textSecond
 * colors.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textSecond

/**
 * Top bar of the recycling pages: black title, back button, optional actions.
 */
@Composable
fun AluTopBar(
    title: String = "",
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Parameters are renamed on the way through: onBackClick becomes onBack.
    BlackTopBar(title = title, onBack = onBackClick, actions = actions)
}

/**
 * Full-size loading overlay, drawn only while isLoading is true.
 */
@Composable
fun AluLoading(isLoading: Boolean) {
    // Returning early emits nothing, so the overlay leaves composition entirely when isLoading
    // turns false.
    if (!isLoading) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = purpleMain)
    }
}

/**
 * Two-button confirmation dialog; dismissing it counts as cancel.
 */
@Composable
fun ConfirmSubmitDialog(
    title: String,
    message: String,
    cancelText: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Back press, an outside tap and the cancel button all call onCancel. Neither callback hides
    // the dialog here, so it stays up until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = purpleMain) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText, color = textSecond) } }
    )
}
