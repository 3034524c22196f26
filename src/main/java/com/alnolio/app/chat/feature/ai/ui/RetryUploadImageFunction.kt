/*
 * Turns AiChatViewModel.retryUploadImage into a (Uri) -> Unit value, passing each Uri straight to
 * the view model.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.net.Uri
import com.alnolio.app.chat.feature.ai.AiChatViewModel

internal class RetryUploadImageFunction(
    private val viewModel: AiChatViewModel
) : (Uri) -> Unit {
    override fun invoke(p1: Uri) {
        return viewModel.retryUploadImage(p1)
    }
}
