/*
 * Reacts to drag interactions on the conversation list, switching whether the view follows the
 * newest message based on the answering flag and the last item's position.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

// Stops following the bottom while the user drags, resumes once the drag ends near the bottom.
internal class ConversationAutoFollowCollector(
    private val isAnswering: Boolean,
    private val autoFollowBottom: MutableState<Boolean>,
    private val isLastItemNearVisibleBottom: State<Boolean>,
    private val liftContentAboveInput: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Interactions other than drag start, stop and cancel are ignored.
        when (value) {
            is DragInteraction.Start -> if (isAnswering) {
                // Reached only when isAnswering is true; a drag that starts while idle leaves
                // following unchanged.
                autoFollowBottom.value = false
            }

            is DragInteraction.Stop,
            is DragInteraction.Cancel -> if (!isLastItemNearVisibleBottom.value) {
                autoFollowBottom.value = false
            } else if (isLastItemNearVisibleBottom.value) {
                // Resuming following also sets liftContentAboveInput, so both flags turn true
                // together.
                autoFollowBottom.value = true
                liftContentAboveInput.value = true
            }
        }
    }
}
