/*
 * Binds one conversation to the delete callback so it can be run later with no arguments.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.data.model.Conversation

internal class ConfirmDeleteAction(
    private val onDeleteSession: (Conversation) -> Unit,
    private val conversation: Conversation
) : () -> Unit {
    override fun invoke() = onDeleteSession(conversation)
}
