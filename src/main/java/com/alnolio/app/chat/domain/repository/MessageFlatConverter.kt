/*
 * Flattens chat rounds into ChatMessage objects whose list is an ordered run of display cards,
 * built either from a live round state or from stored history rounds. Each conversion makes its
 * own counter, so cards get consecutive cardIndexInMessage values from 0 in build order: question,
 * thinking, Markdown answer blocks, then an interrupt or actions card. Assistant text is split by
 * the shared Markdown parser into top-level nodes, one card per node. Completion comes from the
 * round's flags or its history status code.
 */
package com.alnolio.app.chat.domain.repository

import com.alnolio.app.chat.data.model.ChatDetailRound
import com.alnolio.app.chat.data.model.MessageItem
import com.alnolio.app.chat.domain.model.ChatMessage
import com.alnolio.app.chat.domain.model.InitiativeStopException
import com.alnolio.app.chat.domain.model.MessageCardContent
import com.alnolio.app.chat.domain.model.MessageCompletion
import com.alnolio.app.chat.domain.model.MessageRoundState
import com.alnolio.app.chat.utils.MarkdownParserService
import java.util.concurrent.atomic.AtomicInteger

class MessageFlatConverter {

    private val markdownParser = MarkdownParserService.getInstance()

    /**
     * Every call rebuilds all cards from the current state, with indexes starting again at 0.
     */
    fun converter(messageRoundState: MessageRoundState): ChatMessage {
        val messageId = messageRoundState.messageQuestion.requestId
        // Without a server chat id, the question's requestId is used, so chatId and
        // localGenerateId are then equal.
        val chatId = messageRoundState.chatId.ifEmpty { messageId }
        val chatMessage = ChatMessage(chatId = chatId, localGenerateId = messageId, list = emptyList())
        val cardIndexGenerate = AtomicInteger(0)
        val questionCards = when {
            // A question with files becomes one UserQuestion card holding all file URLs and the
            // text; otherwise it becomes a user Text card, even when the content is empty.
            messageRoundState.messageQuestion.fileList.isNotEmpty() -> {
                listOf(
                    MessageCardContent.UserQuestion(
                        chatId = chatId,
                        cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                        imageUrls = messageRoundState.messageQuestion.fileList.map { it.url },
                        text = messageRoundState.messageQuestion.content
                    )
                )
            }

            else -> {
                listOf(
                    MessageCardContent.Text(
                        chatId = chatId,
                        cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                        isUser = true,
                        text = messageRoundState.messageQuestion.content
                    )
                )
            }
        }
        val aiThinking = messageRoundState.messageResponse?.thinking.orEmpty()
        val aiContent = messageRoundState.messageResponse?.content.orEmpty()
        // This uses isNotBlank while the card checks below use isNotEmpty, so whitespace-only
        // output still yields cards but reports no assistant content.
        val showCircle = aiThinking.isNotBlank() || aiContent.isNotBlank()
        // Shown when reasoning text exists, or as a placeholder while the round is active and no
        // answer has arrived. isThinking is true only in the active-without-answer case: an active
        // round with thinking "abc" and empty content gives isThinking true.
        val thinkingCards = when {
            //有推理内容，原来就是推理中的的话就显示下
            aiThinking.isNotEmpty() || (messageRoundState.isActive && aiContent.isEmpty()) -> listOf(
                MessageCardContent.Thinking(
                    chatId = chatId,
                    cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                    isUser = false,
                    thinking = aiThinking,
                    isThinking = messageRoundState.isActive && aiContent.isEmpty()
                )
            )

            else -> emptyList()
        }

        val responseCards = when {
            // The parser runs on every conversion, and each block's card carries the whole answer
            // as rawText.
            aiContent.isNotEmpty() -> {
                // 使用 Markdown 解析器解析内容，每个顶级节点作为独立卡片
                val topLevelNodes = messageRoundState.messageResponse?.content?.let { content ->
                    val node = markdownParser.parseMarkdown(content)
                    markdownParser.getTopLevelNodes(node)
                } ?: emptyList()

                topLevelNodes.map { node ->
                    MessageCardContent.Markdown(
                        chatId = chatId,
                        cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                        isUser = false,
                        markdown = node,
                        rawText = aiContent
                    )
                }
            }

            else -> emptyList()
        }
        // An error round gets an Interrupt card, told whether any non-blank thinking or answer was
        // produced.
        val interrupted = when {
            messageRoundState.isError -> listOf(
                MessageCardContent.Interrupt(
                    chatId = chatId,
                    cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                    hasAssistantContent = showCircle
                )
            )

            else -> emptyList()
        }
        val actionCards = when {
            messageRoundState.isCompleted -> listOf(
                MessageCardContent.Actions(
                    chatId = chatId,
                    cardIndexInMessage = cardIndexGenerate.getAndIncrement()
                )
            )

            else -> emptyList()
        }
        // Checks run in order: completed wins; an error whose raw cause is InitiativeStopException
        // is INTERRUPTED rather than ERROR; any other error is ERROR; everything else is
        // IN_PROGRESS.
        val completion = when {
            messageRoundState.isCompleted -> MessageCompletion.COMPLETED
            messageRoundState.errorData?.rawError is InitiativeStopException -> MessageCompletion.INTERRUPTED
            messageRoundState.isError -> MessageCompletion.ERROR
            else -> MessageCompletion.IN_PROGRESS
        }

        return chatMessage.copy(
            chatId = chatId,
            localGenerateId = messageId,
            list = questionCards + thinkingCards + responseCards + interrupted + actionCards,
            completion = completion
        )
    }

    /**
     * Values of ChatDetailRound.status: 0 adds an Actions card and COMPLETED, 1 adds an Interrupt
     * card and INTERRUPTED; any other value adds no state card and gives ERROR.
     */
    private companion object {
        const val HISTORY_STATUS_NOT_INTERRUPTED = 0
        const val HISTORY_STATUS_INTERRUPTED = 1
    }

    /**
     * 将历史消息列表转换为 ChatMessage 列表
     */
    fun convertHistoryRounds(rounds: List<ChatDetailRound>): List<ChatMessage> {
        // Rounds whose items yield no cards are dropped, so the result can be shorter than the
        // input.
        return rounds.mapNotNull { convertHistoryRound(it) }
    }

    /**
     * 将单个历史消息轮次转换为 ChatMessage
     */
    private fun convertHistoryRound(round: ChatDetailRound): ChatMessage? {
        // Missing ids get a synthetic "history_" id from round.hashCode(); the same value also
        // serves as localGenerateId.
        val chatId = round.aiChatId.ifEmpty { "history_${round.hashCode()}" }
        val questionId = chatId
        val cardIndexGenerate = AtomicInteger(0)

        val messages = round.messages.orEmpty().flatMap { messageItem ->
            convertHistoryMessageItem(chatId, cardIndexGenerate, messageItem)
        }

        // Returning here, before any state-card index is drawn, keeps a round of empty items from
        // showing a lone Actions or Interrupt card.
        if (messages.isEmpty()) {
            return null
        }

        val isInterrupted = round.status == HISTORY_STATUS_INTERRUPTED
        val showCircle = round.hasAssistantContent()

        val stateCards = if (isInterrupted) {
            listOf(
                MessageCardContent.Interrupt(
                    chatId = chatId,
                    cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                    hasAssistantContent = showCircle
                )
            )
        } else if (round.status == HISTORY_STATUS_NOT_INTERRUPTED) {
            listOf(
                MessageCardContent.Actions(
                    chatId = chatId,
                    cardIndexInMessage = cardIndexGenerate.getAndIncrement()
                )
            )
        } else {
            emptyList()
        }

        val completion = when {
            isInterrupted -> MessageCompletion.INTERRUPTED
            round.status == HISTORY_STATUS_NOT_INTERRUPTED -> MessageCompletion.COMPLETED
            else -> MessageCompletion.ERROR
        }

        return ChatMessage(
            chatId = chatId,
            localGenerateId = questionId,
            list = messages + stateCards,
            completion = completion
        )
    }

    /**
     * 将单个历史消息项转换为 MessageCardContent 列表
     */
    private fun convertHistoryMessageItem(
        chatId: String,
        cardIndexGenerate: AtomicInteger,
        messageItem: MessageItem
    ): List<MessageCardContent> {
        val content = messageItem.content.orEmpty()

        // Only the role "user" counts as the asker; any other role value is rendered as thinking
        // plus Markdown.
        return if (messageItem.role == "user") {
            val imageUrls = messageItem.fileList.orEmpty().map { it.url }
            // Unlike the live path, a user item with neither files nor text yields no card.
            if (imageUrls.isNotEmpty()) {
                listOf(
                    MessageCardContent.UserQuestion(
                        chatId = chatId,
                        cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                        imageUrls = imageUrls,
                        text = content
                    )
                )
            } else if (content.isNotEmpty()) {
                listOf(
                    MessageCardContent.Text(
                        chatId = chatId,
                        cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                        isUser = true,
                        text = content
                    )
                )
            } else {
                emptyList()
            }
        } else {
            val reasoningContent = messageItem.reasoningContent.orEmpty()
            // History reasoning is finished, so isThinking is always false here.
            val thinkingCards = if (reasoningContent.isNotEmpty()) {
                listOf(
                    MessageCardContent.Thinking(
                        chatId = chatId,
                        cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                        isUser = false,
                        thinking = reasoningContent,
                        isThinking = false
                    )
                )
            } else {
                emptyList()
            }

            val responseCards = if (content.isNotEmpty()) {
                val node = markdownParser.parseMarkdown(content)
                val topLevelNodes = markdownParser.getTopLevelNodes(node)
                topLevelNodes.map { markdownNode ->
                    MessageCardContent.Markdown(
                        chatId = chatId,
                        cardIndexInMessage = cardIndexGenerate.getAndIncrement(),
                        isUser = false,
                        markdown = markdownNode,
                        rawText = content
                    )
                }
            } else {
                emptyList()
            }

            thinkingCards + responseCards
        }
    }

}
