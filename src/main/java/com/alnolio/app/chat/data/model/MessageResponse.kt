/*
 * Carries an AI reply's text, thinking text, completion flag, timestamp and attachments; fileList
 * alone may be null.
 */
package com.alnolio.app.chat.data.model

data class MessageResponse(
    val conversationId: String,
    val chatId: String,
    val content: String,
    val thinking: String,
    val isComplete: Boolean,
    val timestamp: Long,
    val fileList: List<FileInfo>? = emptyList()
)
