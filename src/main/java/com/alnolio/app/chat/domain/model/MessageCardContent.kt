/*
 * Models the cards one chat message is split into for display, as a sealed set of variants that a
 * when can cover exhaustively. Each variant carries the chat id, its position within the message
 * and which side it belongs to. Most variants take the side from the caller, but UserQuestion,
 * Actions and Interrupt fix it in their superclass call.
 */
package com.alnolio.app.chat.domain.model

import org.intellij.markdown.ast.ASTNode

sealed class MessageCardContent(
    open val chatId: String,
    open val cardIndexInMessage: Int,
    open val isUser: Boolean
) {
    /**
     * Declared outside the constructor, so the variants' generated equals, hashCode, copy and
     * toString leave it out.
     */
    val key: String = ""

    data class Text(
        override val chatId: String,
        override val cardIndexInMessage: Int,
        override val isUser: Boolean,
        val text: String
    ): MessageCardContent(
        chatId  = chatId,
        cardIndexInMessage = cardIndexInMessage,
        isUser = isUser
    )

    /**
     * Always on the user side, because isUser is passed as true and is not a constructor
     * parameter, so copy cannot change it.
     */
    data class UserQuestion(
        override val chatId: String,
        override val cardIndexInMessage: Int,
        val imageUrls: List<String>,
        val text: String,
    ): MessageCardContent(
        chatId = chatId,
        cardIndexInMessage = cardIndexInMessage,
        isUser = true
    )

    data class Thinking(
        override val chatId: String,
        override val cardIndexInMessage: Int,
        override val isUser: Boolean,
        val thinking: String,
        val isThinking: Boolean,
    ): MessageCardContent(
        chatId = chatId,
        cardIndexInMessage = cardIndexInMessage,
        isUser = isUser
    )

    /**
     * Holds both the parsed tree and its source text, and nothing here checks that the two match.
     */
    data class Markdown(
        override val chatId: String,
        override val cardIndexInMessage: Int,
        override val isUser: Boolean,
        val markdown: ASTNode,
        val rawText:String
    ): MessageCardContent(
        chatId = chatId,
        cardIndexInMessage = cardIndexInMessage,
        isUser = isUser
    )

    /**
     * Passes isUser as false, so these cards always sit on the assistant side.
     */
    data class Actions(
        override val chatId: String,
        override val cardIndexInMessage: Int,
    ): MessageCardContent(
        chatId = chatId,
        isUser = false,
        cardIndexInMessage = cardIndexInMessage
    )

    /**
     * hasAssistantContent is true unless the caller says otherwise.
     */
    data class Interrupt(
        override val chatId: String,
        override val cardIndexInMessage: Int,
        val hasAssistantContent: Boolean = true,
    ): MessageCardContent(
        chatId = chatId,
        isUser = false,
        cardIndexInMessage = cardIndexInMessage,
    )
    
    /**
     * description is optional and defaults to null.
     */
    data class Image(
        override val chatId: String,
        override val cardIndexInMessage: Int,
        override val isUser: Boolean,
        val url: String,
        val description: String? = null,
    ): MessageCardContent(
        chatId = chatId,
        cardIndexInMessage = cardIndexInMessage,
        isUser = isUser
    )

    /**
     * Carries no data beyond the shared fields.
     */
    data class Goods(
        override val chatId: String,
        override val cardIndexInMessage: Int,
        override val isUser: Boolean,
    ): MessageCardContent(
        chatId = chatId,
        cardIndexInMessage = cardIndexInMessage,
        isUser = isUser
    )

}
