/*
 * Returns the stored messages, with the streaming assistant message appended last when present, as
 * one display list.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.domain.model.ChatMessage

private fun flatMessageItems(
    messages: List<ChatMessage>,
    assistantStreamingMessage: ChatMessage?,
): List<ChatMessage> {
    return if (assistantStreamingMessage == null) {
        messages
    } else {
        messages + assistantStreamingMessage
    }
}
