/*
 * Streams AI assistant chat replies over server-sent events and exposes each question-and-answer
 * round as a StateFlow of MessageRoundState. startRequest turns the request into a MessageQuestion
 * with a generated requestId and registers a state flow for it. It then launches a coroutine that
 * runs a OnceRequest, maps its SSE events into round states through operateState, and writes them
 * into the registered flow until a terminal state arrives. Two concurrent maps hold the shared
 * state: activeConversations, keyed by conversation id or a placeholder, and requestMap, keyed by
 * requestId. Most lookups scan activeConversations by requestId, and clearRequest removes both
 * entries when the coroutine ends.
 */
package com.alnolio.app.chat.domain.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.core.network.ssev3.SseEventState
import com.alnolio.app.chat.aiTag
import com.alnolio.app.chat.data.model.ChatMessageRequest
import com.alnolio.app.chat.data.model.ChatMessageResponse
import com.alnolio.app.chat.data.model.MessageQuestion
import com.alnolio.app.chat.data.model.MessageResponse
import com.alnolio.app.chat.data.model.plus
import com.alnolio.app.chat.domain.model.ConversationStatus
import com.alnolio.app.chat.domain.model.ErrorData
import com.alnolio.app.chat.domain.model.InitiativeStopException
import com.alnolio.app.chat.domain.model.MessageRoundState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.ranges.random
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 统一的 AI 助手 Request 管理架构
 * 基于 Kotlin Flow + 状态机切换的设计模式
 */
object AiAssistantRepository {

    private const val TAG = "AiAssistantRepository"
    /**
     * Prefix for placeholder keys used when a request has no conversation id, as in
     * "-1_req_<millis>_4821"; updateConversationState treats keys with this prefix as not yet
     * bound to a real conversation.
     */
    private const val NO_BIND_ID = "-1"
    /**
     * SSE data payload that ends a stream; processMessageState turns it into a COMPLETED state
     * instead of parsing it as JSON.
     */
    private const val _DONE = "[DONE]"
    private val gson = Gson()

    // 1. HTTP Client 配置
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .addInterceptor(object : Interceptor {
            // Adds the userId and token headers only when they are non-empty. If the user API
            // throws, the value falls back to an empty string, so that header is skipped and the
            // request still goes out.
            override fun intercept(chain: Interceptor.Chain): Response {
                val newRequest = chain.request().newBuilder()
                val token = runCatching { getUserApi().token() }.getOrDefault("")
                val userId = runCatching { getUserApi().usrId() }.getOrDefault("")
                if (userId.isNotEmpty()) newRequest.addHeader("userId", userId)
                if (token.isNotEmpty()) newRequest.addHeader("token", token)
                newRequest.addHeader("Accept", "text/event-stream")
                    .addHeader("Cache-Control", "no-cache")
                return chain.proceed(newRequest.build())
            }
        }).build()

    private const val MAX_CACHED_CONVERSATIONS = 50

    // 2. 全局协程作用域
    private val globalCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // 3. 会话状态管理
    private val activeConversations = ConcurrentHashMap<String, MutableStateFlow<MessageRoundState>>()

    // 4. 请求映射
    private val requestMap = ConcurrentHashMap<String, OnceRequest>()

    // 5. 默认数据转换器
    private val defaultConverter = object : DataConverter {
        // Takes content only from the first message and uses an empty string when there are none,
        // while file lists from every message are flattened, with a null list counting as empty.
        override fun convertRequest(request: ChatMessageRequest): MessageQuestion {

            // 生成唯一请求ID
            val requestId = generateRequestId()
            return MessageQuestion(
                requestId = requestId,
                conversationId = request.conversationId,
                lastAiChatId = request.lastAiChatId,
                content = request.messages.firstOrNull()?.content ?: "",
                fileList = request.messages.flatMap { it.fileList ?: emptyList() },
                timestamp = request.timestamp,
                rawRequest = request //这是原始的请求，里面包含了很多其它参数
            )
        }

        // Returns null both for malformed JSON and when Gson yields null. isComplete is always
        // false here, because completion is signalled only by the [DONE] payload.
        override fun convertResponse(data: String): MessageResponse? {
            val response = try {
                gson.fromJson(data, ChatMessageResponse::class.java)
            } catch (e: JsonSyntaxException) {
                aiTag("SSE数据解析失败: ${e.message}, data=$data", error = true)
                return null
            } ?: return null
            return MessageResponse(
                conversationId = response.conversationId ?: "",
                chatId = response.aiChatId,
                content = response.message?.content ?: "",
                thinking = response.message?.reasoningContent ?: "",
                isComplete = false,
                timestamp = System.currentTimeMillis()
            )
        }

        // A throwable with a null message gets the default text, so ErrorData.message is never
        // null.
        override fun convertError(error: Throwable): ErrorData {
            return ErrorData(
                message = error.message ?: "未知错误",
                timestamp = System.currentTimeMillis(),
                rawError = error
            )
        }
    }

    /**
     * 发起请求
     */
    fun startRequest(url: String, sendRequest: ChatMessageRequest): StateFlow<MessageRoundState> {
        // Returns the MutableStateFlow typed as a read-only StateFlow, so callers can observe the
        // round while only this object writes to it.
        return internalStart(url, sendRequest)
    }

    /**
     * 停止指定会话的流式响应 - 适配 MessageRoundState
     *
     * @param conversationId 会话ID，标识要停止的会话
     *
     * 功能说明：
     * 1. 根据会话ID查找对应的状态流
     * 2. 从状态流中提取 requestId
     * 3. 调用 stopRequest(requestId) 停止对应的请求
     *
     * @see stopRequest 通过 requestId 停止请求的底层方法
     */
    fun stopConversationStreaming(conversationId: String) {
        // 在活跃会话映射中查找指定的会话
        activeConversations[conversationId]?.let { flow ->
            // 从状态流中提取当前的状态
            val currentState = flow.value

            // 从消息问题中获取 requestId
            val requestId = currentState.messageQuestion.requestId

            // 调用 requestId-based 停止方法
            stopRequest(requestId)
        }
    }

    /**
     * 生成唯一的请求ID
     * 格式: "req_时间戳_随机数"
     */
    private fun generateRequestId(): String {
        // Produces "req_" followed by the current epoch milliseconds and a random number from 1000
        // to 9999.
        return "req_${System.currentTimeMillis()}_${(1000..9999).random()}"
    }

    /**
     * 停止指定请求的流式响应
     */
    fun stopRequest(
        requestId: String
    ) {
        // An empty id is ignored. When a live OnceRequest is registered, its stopStreaming(true)
        // handles the stop; otherwise the matching states are marked as interrupted directly.
        if (requestId.isNotEmpty()) {
            requestMap[requestId]?.stopStreaming(true) ?: markRequestInterrupted(requestId)
        }
    }

    /**
     * Marks each round whose question carries this requestId as ERROR with an
     * InitiativeStopException and leaves terminated rounds unchanged. updateConversationState
     * later keeps this stopped state from being replaced by any state that is not completed.
     */
    private fun markRequestInterrupted(requestId: String) {
        val errorData = defaultConverter.convertError(InitiativeStopException())
        activeConversations
            .filter { (_, flow) -> flow.value.messageQuestion.requestId == requestId }
            .forEach { (_, flow) ->
                flow.update { state ->
                    if (!state.isTerminated) {
                        state.copy(
                            status = ConversationStatus.ERROR,
                            errorData = errorData,
                            timestamp = System.currentTimeMillis()
                        )
                    } else state
                }
            }
    }

    /**
     * 核心执行
     */
    private fun internalStart(
        url: String,
        request: ChatMessageRequest
    ): MutableStateFlow<MessageRoundState> {

        val question = defaultConverter.convertRequest(request)
        // Uses the caller's conversation id when present, otherwise a placeholder key built from
        // NO_BIND_ID and the requestId.
        val conversationId = question.conversationId.takeIf { it.isNotEmpty() } ?: "${NO_BIND_ID}_${question.requestId}"
        val stateFlow = MutableStateFlow(
            MessageRoundState(
                conversationId = conversationId,
                chatId = "",
                status = ConversationStatus.REQUESTING,
                messageQuestion = question,
                messageResponse = null,
                errorData = null,
                timestamp = System.currentTimeMillis()
            )
        )
        // Registered before the coroutine starts so that processMessageState and processErrorState
        // can find the round by requestId when the first events arrive; this replaces any flow
        // already stored under the same key.
        activeConversations[conversationId] = stateFlow
        // The scope uses a SupervisorJob, so a failure in one round's coroutine does not cancel
        // other rounds.
        globalCoroutineScope.launch(CoroutineName("AiAssistant")) {
            try {
                // onEach sits before takeWhile, so the terminal state is still written to the flow
                // before collection stops and takeWhile cancels the upstream.
                executeRequest(url, question)
                    .operateState()
                    .onEach { updateConversationState(it) }
                    .takeWhile { !it.isTerminated }
                    .collect { }
                // The stream ended without reaching a terminal state, for example after an
                // exception was caught in operateState, so the round is marked as failed.
                stateFlow.update { state ->
                    if (!state.isTerminated) {
                        state.copy(
                            status = ConversationStatus.ERROR,
                            errorData = defaultConverter.convertError(IllegalStateException("SSE流异常结束")),
                            timestamp = System.currentTimeMillis()
                        )
                    } else state
                }
            } finally {
                // Runs on normal end, exception or cancellation, and releases the connection and
                // the map entries of this round.
                clearRequest(question.requestId)
            }
        }
        return stateFlow
    }

    internal fun clearRequest(requestId: String) {
        // Stops the connection only if the OnceRequest is still registered; processErrorState may
        // already have removed it.
        requestMap.remove(requestId)?.stopConnection()
        // Takes a snapshot before removing entries. remove(key, value) drops an entry only while
        // it still maps to this same flow, so a newer round stored under the same conversation id
        // is kept.
        val snapshot = activeConversations.entries.filter { it.value.value.messageQuestion.requestId == requestId }
        for (item in snapshot) {
            activeConversations.remove(item.key, item.value)
        }
    }

    internal fun executeRequest(
        url:String,
        messageQuestion: MessageQuestion
    ): Flow<SseEventState> {
       // The OnceRequest is registered in requestMap before request() is called, so stopRequest
       // can reach it while the stream is running.
       return OnceRequest(client, messageQuestion).apply {
            requestMap[messageQuestion.requestId] = this
        }.request(url, messageQuestion.rawRequest)
    }

    /**
     * 将初始数据、消息、错误或状态更新请求转换为会话状态
     */
    internal fun Flow<SseEventState>.operateState(): Flow<MessageRoundState> =
        map {
            // Open events map to null and are filtered out, and an unexpected Closed event is
            // treated as a Failure with its own exception.
            when (it) {
                is SseEventState.Message -> processMessageState(it)
                is SseEventState.Closed -> {
                    aiTag("请求${it.requestId}() 意外关闭", error = true)
                    processErrorState(SseEventState.Failure(it.requestId, it.eventSource, IllegalStateException("SSE连接意外中断"),null))
                }
                is SseEventState.Failure -> processErrorState(it)
                is SseEventState.Open -> { aiTag("请求${it.requestId}() Connect"); null }
            }
        }
            .filterNotNull() // 👈 过滤掉 null 值
            .catch {
                // Swallows upstream exceptions, such as a missing round or a failed parse, so the
                // flow completes normally and internalStart then marks the round as ERROR.
                aiTag("catch exception ${it.message?.ifEmpty { "catch but empty message" } ?: "catch but empty message"}", "Catch", true)
                it.printStackTrace() }


    internal fun processMessageState(state: SseEventState.Message): MessageRoundState {
        val (requestId, data) = state.requestId to state.data
        // Reads the current state of the round whose question has this requestId. If none is found
        // it throws, which the catch in operateState turns into the end of the stream.
        val oldState = activeConversations
            .entries.toList().asReversed()
            .find { it.value.value.messageQuestion.requestId == requestId }
            ?.let { it.value.value } ?: run {
                aiTag("未找到对应的会话状态 - requestId: $requestId", error = true)
                throw ConversationFlowNotFoundException(requestId, null)
            }

        // [DONE] keeps the accumulated response and only flags it as complete; a null response
        // stays null.
        return if (state.data == _DONE) {
            // 对应onCompleted
            oldState.copy(
                status = ConversationStatus.COMPLETED,
                messageResponse = oldState.messageResponse?.copy(isComplete = true)
            )
        } else {
            // 对应onMessage
            val newResponse = defaultConverter.convertResponse(data)
                ?: throw Exception("message 解析异常(requestId:${requestId})")
            // On the first chunk, oldState.messageResponse is null, and the imported plus operator
            // combines that nullable value with the new chunk.
            val combinedResponse = oldState.messageResponse + newResponse

            // 确保 conversationId 和 chatId 有值
            val conversationId = newResponse.conversationId.takeIf { it.isNotEmpty() }
                ?: oldState.conversationId
            val chatId = newResponse.chatId.takeIf { it.isNotEmpty() }
                ?: oldState.chatId


            // The accumulated response's own ids are also filled from the round's ids when they
            // are empty.
            oldState.copy(
                conversationId = conversationId,
                chatId = chatId,
                status = ConversationStatus.STREAMING,
                messageResponse = combinedResponse.copy(
                    conversationId = combinedResponse.conversationId.takeIf { it.isNotEmpty() }
                        ?: conversationId,
                    chatId = combinedResponse.chatId.takeIf { it.isNotEmpty() }
                        ?: chatId
                ),
                timestamp = System.currentTimeMillis()
            )
        }
    }

    internal fun processErrorState(fail: SseEventState.Failure): MessageRoundState {
        val (requestId, t, response) = Triple(fail.requestId, fail.t, fail.response)

        // 详细错误日志记录
        aiTag("处理错误状态 - requestId: $requestId", error = true)
        aiTag("错误信息: ${t?.message}", error = true)
        aiTag("响应码: ${response?.code}", error = true)
        aiTag("响应消息: ${response?.message}", error = true)

        // 查找对应的会话状态
        val conversationEntry = activeConversations
            .entries.toList().asReversed()
            .find { it.value.value.messageQuestion.requestId == requestId }
            ?: run {
                aiTag("未找到对应的会话状态 - requestId: $requestId", error = true)
                throw ConversationFlowNotFoundException(requestId, t)
            }

        val (conversationId, oldState) = conversationEntry.key to conversationEntry.value.value

        // A round that is already completed or stopped is returned unchanged, so the first
        // terminal state wins.
        if (oldState.isTerminated) return oldState

        aiTag("找到对应会话 - conversationId: $conversationId", error = true)
        aiTag("当前状态: ${oldState.status}", error = true)

        // 转换错误数据
        val errorData = defaultConverter.convertError(
            t ?: Exception("SSE连接失败: ${response?.message}")
        )

        // When there is no throwable, the error message is built from the HTTP response message
        // instead.
        val newState = oldState.copy(
            status = ConversationStatus.ERROR,
            errorData = errorData,
            timestamp = System.currentTimeMillis()
        )

        // 清理请求资源
        if (t != null) {
            // An InitiativeStopException means the stop came from stopStreaming(true), so
            // streaming is not stopped a second time. In either case the request is removed, and
            // clearRequest later finds nothing to stop.
            if (t !is InitiativeStopException) {
                requestMap[requestId]?.stopStreaming()
            }
            requestMap.remove(requestId)
        }

        return newState
    }

    /**
     * When the state carries a real conversation id, the round's flow is moved from its
     * placeholder key to that id, so "-1_req_<millis>_4821" becomes "c1" while callers keep the
     * same StateFlow object. If no flow is found, the update is dropped.
     */
    internal fun updateConversationState(messageRoundState: MessageRoundState) {
        val requestId = messageRoundState.messageQuestion.requestId
        val entry = activeConversations.entries.find { it.value.value.messageQuestion.requestId == requestId }
        val nextConversationId = messageRoundState.messageResponse?.conversationId.orEmpty()
            .ifEmpty { messageRoundState.conversationId }
        val target = when {
            nextConversationId.isNotEmpty() && !nextConversationId.startsWith(NO_BIND_ID) -> {
                // If a flow is already stored under the new id, the update goes to that flow
                // rather than to the one found by requestId.
                activeConversations[nextConversationId]
                    ?: entry?.value?.also { stateFlow ->
                        activeConversations[nextConversationId] = stateFlow
                        if (entry.key != nextConversationId) activeConversations.remove(entry.key, stateFlow)
                    }
            }
            else -> entry?.value
        } ?: return

        // 用户主动停止后的状态不被未完成的新状态覆盖
        target.update { oldState ->
            if (oldState.isTerminated && oldState.errorData?.rawError is InitiativeStopException && !messageRoundState.isCompleted) {
                // Keeps a user-stopped state unless the incoming state is a completed one.
                oldState
            } else messageRoundState
        }
    }
}
