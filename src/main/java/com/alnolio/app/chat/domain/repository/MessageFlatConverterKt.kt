/*
 * Reports whether a history round has an assistant item with non-blank reasoning or content; roles
 * other than "assistant" are ignored.
 */
@file:JvmName("MessageFlatConverterKt")

package com.alnolio.app.chat.domain.repository

import com.alnolio.app.chat.data.model.ChatDetailRound

internal fun ChatDetailRound.hasAssistantContent(): Boolean {
    return messages.orEmpty()
        .filter { it.role == "assistant" }
        .any { messageItem ->
            messageItem.reasoningContent.orEmpty().isNotBlank() ||
                messageItem.content.orEmpty().isNotBlank()
        }
}
