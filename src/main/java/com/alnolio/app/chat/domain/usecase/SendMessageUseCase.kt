/*
 * Sends a user message to the AI chat endpoint and feeds the streamed reply into the message and
 * conversation repositories until the stream reaches a terminated state. The first-send and resend
 * entry points both call one private routine. It uploads or reuses images, builds a single-message
 * request, starts the request and collects its state flow. Each state is routed by status:
 * requesting and streaming update the in-progress message, completion marks it answered, and an
 * error marks it answered or failed. The request id is marked started before collection and
 * finished in a finally block, so in-flight tracking is released on every exit from collection.
 */
package com.alnolio.app.chat.domain.usecase

import android.net.Uri
import com.melrovan.commonlib.config.urls.aiHost
import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.chat.aiTag
import com.alnolio.app.chat.data.model.ChatMessageRequest
import com.alnolio.app.chat.data.model.FileInfo
import com.alnolio.app.chat.data.model.MessageItem
import com.alnolio.app.chat.domain.model.ConversationStatus
import com.alnolio.app.chat.domain.model.InitiativeStopException
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import com.alnolio.app.chat.domain.repository.AiAssistantRepository
import com.alnolio.app.chat.domain.repository.ConversationRepository
import com.alnolio.app.chat.domain.repository.MessageFlatConverter
import com.alnolio.app.chat.domain.repository.MessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

/**
 * 发送消息用例：统一处理“发起请求 -> 流式增量 -> 完成/失败收口”。
 *
 * 说明：首发与重发复用同一套流消费逻辑。
 */
class SendMessageUseCase(
    private val conversationRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val messageConverter: MessageFlatConverter = MessageFlatConverter(),
) {

    suspend operator fun invoke(text: String, selectedImages: List<Uri>, uploadedImageFiles: List<FileInfo> = emptyList()): Boolean {
        return send(
            text = text,
            selectedImages = selectedImages,
            uploadedImageFiles = uploadedImageFiles
        )
    }

    /**
     * Passes an empty selection, so the upload-failure check and the clearing step have nothing to
     * act on and only the already uploaded files are sent.
     */
    suspend fun resend(text: String, uploadedImageFiles: List<FileInfo>): Boolean {
        return send(
            text = text,
            selectedImages = emptyList(),
            uploadedImageFiles = uploadedImageFiles
        )
    }

    private suspend fun send(
        text: String,
        selectedImages: List<Uri>,
        uploadedImageFiles: List<FileInfo>
    ): Boolean = withContext(Dispatchers.Default) {
        val url = aiHost + "api/ai/schoolChat"

        // Already uploaded files take priority, and the selected URIs are uploaded only when that
        // list is empty; a resend with two file entries skips uploading entirely.
        val imageFiles = uploadedImageFiles.takeIf { it.isNotEmpty() }
            ?: messageRepository.uploadSelectedImages(selectedImages)
        val hasImageSelection = selectedImages.isNotEmpty()
        // 图片上传失败时不发起请求
        if (hasImageSelection && messageRepository.hasUploadFailure(selectedImages)) {
            return@withContext false
        }
        // Rejects blank text when images were picked but none produced a file; blank text with no
        // images selected still goes through.
        if (text.isBlank() && hasImageSelection && imageFiles.isEmpty()) {
            return@withContext false
        }
        // If reading the user id throws, an empty id is sent rather than aborting the send.
        val currentUserId = runCatching { userApi.usrId() }.getOrDefault("")

        // chatType is 1 for text only and 2 when any image file is attached; with no current
        // conversation the id is sent empty.
        val requestData = ChatMessageRequest(
            conversationId = conversationRepository.currentConversation ?: "",
            lastAiChatId = conversationRepository.currentAiChatId,
            chatType = if (imageFiles.isEmpty()) 1 else 2,
            messages = listOf(
                MessageItem(
                    content = text,
                    fileList = imageFiles
                )
            ),
            userId = currentUserId,
            timestamp = System.currentTimeMillis(),
            dataSource = "ANDROID"
        )

        // The selection is cleared only after both checks pass, so an early false return keeps the
        // picked images.
        messageRepository.clearSelectedImages(selectedImages)
        aiTag("请求数据: $requestData")
        aiTag("请求地址: $url")

        val conversation = AiAssistantRepository.startRequest(url, requestData)
        // The request id is read from the flow's current value before collection starts, so the
        // finally block can stop and release this exact request.
        val requestId = conversation.value.messageQuestion.requestId
        conversationRepository.markRequestStarted(requestId)
        try {
            conversation
                .onEach { state ->
                    when (state.status) {
                        ConversationStatus.REQUESTING -> {
                            aiTag("请求数据: ${state.messageQuestion.content}")
                            messageRepository.updateStreamMessage(messageConverter.converter(state))
                            messageRepository.updateMessageStatus(MessageRoundStatus.Questing)
                        }

                        ConversationStatus.STREAMING -> {
                            // This runs before the conversation check below, so the first streamed
                            // state of a pending new conversation can become the current one and
                            // pass that check.
                            if (conversationRepository.isWaitingForCurrentConversation()) {
                                conversationRepository.switchToNewConversation(state)
                            }

                            // 防止后台请求的流式数据污染当前对话
                            val responseConversationId = state.messageResponse?.conversationId ?: return@onEach
                            if (conversationRepository.checkCurrentConversation(responseConversationId)) {
                                aiTag("数据流: ${state.messageQuestion.content} ${state.errorData == null}")
                                conversationRepository.updateCurrentAiChatId(state.messageResponse?.chatId.orEmpty())
                                messageRepository.updateStreamMessage(messageConverter.converter(state))
                                messageRepository.updateMessageStatus(MessageRoundStatus.Streaming)
                            }
                        }

                        ConversationStatus.COMPLETED -> {
                            aiTag("请求完成 - 完整内容${'\n'}${state.messageResponse}")
                            // 只有当前会话的消息才需要更新状态
                            val responseConversationId =
                                state.messageResponse?.conversationId ?: return@onEach
                            if (conversationRepository.checkCurrentConversation(responseConversationId)) {
                                conversationRepository.updateCurrentAiChatId(state.messageResponse?.chatId.orEmpty())
                                messageRepository.answered(messageConverter.converter(state))
                            }
                        }

                        // An error state without error data is only logged.
                        // InitiativeStopException is treated as a normal answer, and any other raw
                        // error is passed to failed.
                        ConversationStatus.ERROR -> {
                            aiTag("错误信息: ${state.errorData}")
                            val errorData = state.errorData
                            if (errorData == null) {
                                aiTag("conversationState error: 未收集到错误信息")
                                return@onEach
                            }
                            val failedMessage = messageConverter.converter(state)
                            when (errorData.rawError) {
                                is InitiativeStopException -> messageRepository.answered(failedMessage)
                                else -> messageRepository.failed(failedMessage, errorData.rawError)
                            }
                        }
                    }
                }
                .takeWhile { !it.isTerminated }
                .collect { }
        } finally {
            // An inactive context means collection was cancelled from outside, so the request is
            // stopped explicitly. Ending on a terminated state, or an exception thrown by the
            // handlers, leaves the request alone.
            val collectorCancelled = !currentCoroutineContext().isActive
            if (collectorCancelled) {
                AiAssistantRepository.stopRequest(requestId)
            }
            conversationRepository.markRequestFinished(requestId)
        }
        // Returns true once collection ends, even after an error state; false comes only from the
        // two checks before the request.
        true
    }
}
