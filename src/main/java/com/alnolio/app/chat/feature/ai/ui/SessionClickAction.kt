/*
 * Handles a tap on a session row: while any row is in delete mode, the tap only clears that mode;
 * otherwise it opens the tapped conversation.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.data.model.Conversation

internal class SessionClickAction(
    private val deletingSessionKey: String?,
    private val onDeletingSessionChange: (String?) -> Unit,
    private val onSessionClick: (Conversation) -> Unit,
    private val conversation: Conversation
) : () -> Unit {
    override fun invoke() {
        if (deletingSessionKey != null) {
            onDeletingSessionChange(null)
        } else {
            onSessionClick(conversation)
        }
    }
}
