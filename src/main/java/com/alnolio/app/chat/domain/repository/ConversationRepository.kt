/*
 * Tracks the current conversation on the client and wraps the history endpoints. The network
 * methods send the current user id, toast the server message on failure and return an empty list
 * or null. Delete is the exception and throws ReqError instead. The ids of a new conversation
 * arrive late: resetCurrentConversation clears all state, and markRequestStarted records the
 * request key as pending. switchToNewConversation takes the conversation and chat ids from that
 * request's response, and markRequestFinished clears the key.
 */
package com.alnolio.app.chat.domain.repository

import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.data.model.ChatDetail
import com.alnolio.app.chat.data.model.Conversation
import com.alnolio.app.chat.data.remote.AiHistoryApi
import com.alnolio.app.chat.data.remote.getAiHistoryApi
import com.alnolio.app.chat.domain.model.MessageRoundState
import com.alnolio.app.chat.feature.ai.isCreatedToday

/**
 * 会话仓库
 *
 */
class ConversationRepository(
    private val historyApi: AiHistoryApi = getAiHistoryApi()
) {

    /**
     * Null means no conversation is selected, which isConversationNeedReset treats as needing a
     * new one.
     */
    private var _currentConversation: String? = null

    private var _currentAiChatId: String? = null

    private var activeRequestId: String? = null

    /**
     * The key of the request whose response should supply the ids of a new conversation; it is set
     * only when a request starts with no current conversation.
     */
    private var waitForNewKey: String? = null


    val currentConversation: String?
        get() = _currentConversation

    /**
     * A null chat id is exposed as an empty string.
     */
    val currentAiChatId: String
        get() = _currentAiChatId.orEmpty()

    val currentRequestId: String?
        get() = activeRequestId

    /**
     * 加载更多历史记录
     *
     * @param currentPage
     * @param pageSize
     */
    suspend fun loadHistoryConversation(currentPage: Int, pageSize: Int): List<Conversation> {

        val params = mapOf(
            "userId" to getUserApi().usrId(),
            "pageSize" to pageSize,
            "currentPage" to currentPage
        )

        val result = historyApi.getChatList(params)

        if (result.isSuccess()) {
            // A successful response with no data still gives an empty list rather than null.
            return result.repData ?: emptyList()
        } else {
            result.repMsg.toast()
            return emptyList()
        }
    }

    /**
     * 今天的对话：最新一条会话创建于今天时返回其 batchNumId，否则返回 null
     */
    suspend fun loadTodayConversation(): String? {
        // Fetches only the newest conversation (page 1, size 1). If that one is blank or was
        // created on an earlier day, the result is null, even if an older one exists.
        return loadHistoryConversation(currentPage = 1, pageSize = 1).firstOrNull()
            ?.takeIf { it.batchNumId.isNotBlank() && it.isCreatedToday() }
            ?.batchNumId
    }

    /**
     * 删除历史记录
     *
     */
    @Throws(ReqError::class)
    suspend fun deleteHistoryConversation(
        conversation: Conversation,
    ) {
        val params = mapOf(
            "batchNumId" to conversation.batchNumId,
            "userId" to getUserApi().usrId()
        )
        val result = historyApi.deleteChat(params)
        if (result.isSuccess()) return

        // Carries the server message and code so callers can catch ReqError.
        throw ReqError(result.repMsg, result.repCode)
    }

    /**
     * 加载对话详情
     *
     * @param batchNumId
     * @param aiChatId
     * @param pageSize
     */
    suspend fun loadChatDetail(batchNumId: String, aiChatId: String, pageSize: Int): ChatDetail? {
        val params = mapOf(
            "batchNumId" to batchNumId,
            "userId" to getUserApi().usrId(),
            "pageSize" to pageSize,
            "aiChatId" to aiChatId
        )
        val result = historyApi.getChatDetail(params)
        if (result.isSuccess()) {
            // A success without data gives an empty ChatDetail for the batch id; null means only
            // that the request failed.
            return result.repData ?: ChatDetail(batchNumId)
        } else {
            result.repMsg.toast()
            return null
        }

    }

    /**
     * 切换到历史对话
     */
    fun switchToHistoryConversation(conversation: Conversation) {
        switchToHistoryConversation(conversation.batchNumId, "")
    }

    /**
     * 切换到历史对话
     */
    fun switchToHistoryConversation(batchNumId: String, aiChatId: String) {
        _currentConversation = batchNumId
        _currentAiChatId = aiChatId
        // Clearing the pending key means a late response to an earlier new-conversation request
        // cannot replace the conversation just chosen.
        waitForNewKey = null
    }

    /**
     * 当前会话已重置
     */
    fun isConversationNeedReset(): Boolean {
        return _currentConversation == null
    }

    /**
     * 是否正在等待新的会话ID
     */
    fun isWaitingForCurrentConversation(): Boolean {
        return !waitForNewKey.isNullOrEmpty()
    }

    fun markRequestStarted(key: String) {
        activeRequestId = key
        // When a conversation is already current, the pending key is left unchanged.
        if (isConversationNeedReset()) {
            waitForNewKey = key
        }
    }

    fun markRequestFinished(key: String) {
        // Each field is cleared only if it still holds this key, so finishing an older request
        // does not cancel a newer one.
        if (activeRequestId == key) {
            activeRequestId = null
        }
        if (waitForNewKey == key) {
            waitForNewKey = null
        }
    }

    fun switchToNewConversation(
        messageRoundState: MessageRoundState
    ) {
        // Example: after a reset, markRequestStarted("r1") followed by a round with requestId "r1"
        // sets both ids from its response, while a round with "r2" changes nothing. A null
        // response sets both ids to null.
        if (isWaitingForCurrentConversation()
            && waitForNewKey == messageRoundState.messageQuestion.requestId
        ) {
            _currentConversation = messageRoundState.messageResponse?.conversationId
            _currentAiChatId = messageRoundState.messageResponse?.chatId
            waitForNewKey = null
        }
    }

    /**
     * 检查当前ID是否一致
     */
    fun checkCurrentConversation(
        id: String
    ): Boolean = !_currentConversation.isNullOrEmpty() && _currentConversation == id

    /**
     * 更新当前AI会话ID，空值忽略
     */
    fun updateCurrentAiChatId(chatId: String) {
        // An empty id is ignored, so a response without a chat id keeps the previous one.
        if (chatId.length > 0) {
            _currentAiChatId = chatId
        }
    }

    /**
     * 重置当前会话 当前主要用于新建会话时，重置会话ID
     */
    fun resetCurrentConversation() {
        // activeRequestId is cleared too, so currentRequestId stays null until the next
        // markRequestStarted.
        _currentConversation = null
        _currentAiChatId = null
        waitForNewKey = null
        activeRequestId = null
    }

    /**
     * 切断历史对话
     */
    @Deprecated("使用 switchToHistoryConversation 替代")
    fun cutConversation(conversation: Conversation) {
        switchToHistoryConversation(conversation)
    }
}
