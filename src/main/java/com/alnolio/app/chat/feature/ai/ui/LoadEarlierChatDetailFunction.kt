/*
 * Exposes AiChatViewModel.loadEarlierChatDetail as a no-argument callback with no added logic.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.feature.ai.AiChatViewModel

internal class LoadEarlierChatDetailFunction(
    private val viewModel: AiChatViewModel
) : () -> Unit {
    override fun invoke() {
        return viewModel.loadEarlierChatDetail()
    }
}
