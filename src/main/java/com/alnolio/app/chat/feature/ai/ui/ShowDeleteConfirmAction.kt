/*
 * Shows a CenterConfirmPop dialog on the activity that topActivity returns for the row's item
 * scope. It passes a ConfirmDeleteAction, so onDeleteSession receives this conversation only when
 * the dialog runs that action.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import com.melrovan.commonlib.dialog.CenterConfirmPop
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.chat.data.model.Conversation

internal class ShowDeleteConfirmAction(
    private val scope: LazyItemScope,
    private val onDeleteSession: (Conversation) -> Unit,
    private val conversation: Conversation
) : () -> Unit {
    override fun invoke() {
        CenterConfirmPop.show(
            scope.topActivity(),
            ConfirmDeleteAction(
                onDeleteSession = onDeleteSession,
                conversation = conversation
            )
        )
    }
}
