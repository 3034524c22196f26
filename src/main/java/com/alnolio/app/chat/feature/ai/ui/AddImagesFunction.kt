/*
 * Wraps AiChatViewModel.addImages as a (List<Uri>) -> Unit value, forwarding each list unchanged.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.net.Uri
import com.alnolio.app.chat.feature.ai.AiChatViewModel

internal class AddImagesFunction(
    private val viewModel: AiChatViewModel
) : (List<Uri>) -> Unit {
    override fun invoke(p1: List<Uri>) {
        return viewModel.addImages(p1)
    }
}
