package com.alnolio.app.chat.domain.model

// UI消息实体封装，一个完整消息的数据实体，
data class ChatMessage(
    val chatId: String,
    val localGenerateId: String,
    val list: List<MessageCardContent> = emptyList(),
    val completion: MessageCompletion = MessageCompletion.IN_PROGRESS
)
