/*
 * Holds a display label and the conversations listed under it.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.data.model.Conversation

internal data class HistorySessionGroup(
    val label: String,
    val sessions: List<Conversation>
)
