/*
 * Exposes AiChatViewModel.editInterruptedQuestion as a (String) -> Unit value, passing each string
 * straight through.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.feature.ai.AiChatViewModel

internal class EditInterruptedQuestionFunction(
    private val viewModel: AiChatViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        return viewModel.editInterruptedQuestion(p1)
    }
}
