/*
 * Adapts AiChatViewModel.updateText into a (String) -> Unit value, forwarding each text unchanged.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.feature.ai.AiChatViewModel

internal class UpdateTextFunction(
    private val viewModel: AiChatViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        return viewModel.updateText(p1)
    }
}
