/*
 * Route paths for the chat module, each built on the shared private "/chat" prefix.
 */
package com.melrovan.commonlib.router.chat

object ChatPath {
    private const val chat = "/chat"

    const val API_SYSTEM_MESSAGE = "$chat/chatSystemMessage"
    const val API_CHAT_PROVIDER = "$chat/API_CHAT_PROVIDER"
    const val API_CHAT_INIT = "$chat/apiChatInit"
    const val ACTIVITY_AI_CHAT = "$chat/ActivityAiChat"
}
