/*
 * Renders the conversation at one index of the history list and wires up its tap, long press and
 * delete button. A long press runs StartDeleteAction, which reports that row's key as the deleting
 * session. A later tap on any row clears that key through SessionClickAction instead of opening a
 * conversation. The delete button runs ShowDeleteConfirmAction, which shows a dialog holding a
 * ConfirmDeleteAction for this conversation.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alnolio.app.chat.data.model.Conversation

private class SessionListItem(
    private val items: List<Conversation>,
    private val deletingSessionKey: String?,
    private val onDeletingSessionChange: (String?) -> Unit,
    private val onSessionClick: (Conversation) -> Unit,
    private val onDeleteSession: (Conversation) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val conversation = items[index]
        // Only the row whose key equals deletingSessionKey is drawn in delete mode.
        val isDeleting = deletingSessionKey == conversation.key
        // Keyed on every captured value, so the action is rebuilt whenever the delete state or a
        // callback changes and never acts on a stale key.
        val onItemClick = remember(
            deletingSessionKey,
            onDeletingSessionChange,
            onSessionClick,
            conversation
        ) {
            SessionClickAction(
                deletingSessionKey = deletingSessionKey,
                onDeletingSessionChange = onDeletingSessionChange,
                onSessionClick = onSessionClick,
                conversation = conversation
            )
        }
        val onLongClick = remember(onDeletingSessionChange, conversation) {
            StartDeleteAction(
                onDeletingSessionChange = onDeletingSessionChange,
                conversation = conversation
            )
        }
        val onDeleteClick = remember(scope, onDeleteSession, conversation) {
            ShowDeleteConfirmAction(
                scope = scope,
                onDeleteSession = onDeleteSession,
                conversation = conversation
            )
        }

        SessionItem(
            conversation = conversation,
            isDeleting = isDeleting,
            onClick = onItemClick,
            onLongClick = onLongClick,
            onDeleteClick = onDeleteClick
        )
    }
}
