/*
 * Returns the chat id of the last message, counting a streaming assistant message, only when that
 * message is completed and no question or stream is in progress; otherwise returns null.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.domain.model.ChatMessage
import com.alnolio.app.chat.domain.model.MessageCompletion
import com.alnolio.app.chat.domain.model.MessageRoundStatus

private fun refreshAnswerChatId(
    messages: List<ChatMessage>,
    assistantStreamingMessage: ChatMessage?,
    messageRoundStatus: MessageRoundStatus,
): String? {
    if (messageRoundStatus == MessageRoundStatus.Questing || messageRoundStatus == MessageRoundStatus.Streaming) {
        return null
    }
    return (if (assistantStreamingMessage != null) messages + assistantStreamingMessage else messages)
        .lastOrNull()
        ?.takeIf { it.completion == MessageCompletion.COMPLETED }
        ?.chatId
}
