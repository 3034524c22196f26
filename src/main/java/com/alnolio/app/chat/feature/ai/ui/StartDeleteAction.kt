/*
 * Puts a row into delete mode by reporting its conversation key as the deleting session key.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.data.model.Conversation

internal class StartDeleteAction(
    private val onDeletingSessionChange: (String?) -> Unit,
    private val conversation: Conversation
) : () -> Unit {
    override fun invoke() = onDeletingSessionChange(conversation.key)
}
