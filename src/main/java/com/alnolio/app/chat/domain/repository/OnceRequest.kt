/*
 * Wraps one server-sent-events POST request as a Flow of SseEventState values tagged with the
 * question's id. request() turns the body into JSON and opens an OkHttp EventSource. Its listener
 * pushes open, message, failure and closed states into a callbackFlow, and awaitClose cancels that
 * source when the channel closes or the collector stops. The volatile isActive and isInitiative
 * flags are shared by the listener, the downstream filter and pacing, and the stop methods. So
 * stopStreaming(true) changes how failures are reported and which states pass through.
 */
package com.alnolio.app.chat.domain.repository

import com.google.gson.Gson
import com.melrovan.core.network.ssev3.SseEventState
import com.alnolio.app.chat.aiTag
import com.alnolio.app.chat.domain.model.InitiativeStopException
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class OnceRequest constructor(
    private val okHttpClient: OkHttpClient,
    internal val onceQuestion: OnceQuestion<*>
) {

    /**
     * Holds the source of the latest request() so the stop methods can cancel it from outside the
     * flow; releaseRequest clears it when the flow closes.
     */
    private var currentEventSource: EventSource? = null

    private val gson = Gson()

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }

    //是否活跃（连接是否应该一直保持）
    @Volatile
    internal var isActive = false

    //是否主动中断
    @Volatile
    internal var isInitiative = false

    /**
     * 发起请求 返回流
     */
    fun <T> request(url: String, body: T): Flow<SseEventState> {
        return callbackFlow {
            val json = gson.toJson(body)
            val requestBody = json.toRequestBody(JSON)

            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()

            val eventSourceListener = object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    isActive = true
                    trySend(SseEventState.Open(onceQuestion.questionId,eventSource, response))
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    /**
                     * 断开后，不再处理和发送消息
                     */
                    if (!isActive) {
                        // After a stop method or a failure has cleared isActive, any further
                        // events are dropped instead of sent.
                        return
                    }
                    aiTag("onOpen:$data")
                    val event = SseEventState.Message(
                        onceQuestion.questionId, eventSource, id, type, data
                    )
                    trySend(event)
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    aiTag("onFailure SSE连接失败(${isInitiative}): ${t?.message}", error = true)
                    isActive = false
                    // When the stop was marked as coming from the user, the failure is reported as
                    // InitiativeStopException so collectors can tell it from a network error.
                    // Otherwise the given throwable is used, or a generic exception when it is
                    // null.
                    val error = if (isInitiative) {
                        InitiativeStopException()
                    } else {
                        t ?: Exception("Unknown failure")
                    }
                    trySend(SseEventState.Failure(onceQuestion.questionId, eventSource, error, response))
                    // Closing with the error ends the flow, so the collector gets this exception
                    // right after the Failure state.
                    close(error)
                }

                override fun onClosed(eventSource: EventSource) {
                    aiTag("SSE连接已关闭")
                    isActive = false
                    trySend(SseEventState.Closed(onceQuestion.questionId, eventSource))
                    close()
                }
            }

            // 创建EventSource
            val eventSource = EventSources.createFactory(okHttpClient).newEventSource(request, eventSourceListener)
            // Stored before any stop can happen, so stopStreaming can reach the source and make
            // awaitClose run.
            currentEventSource = eventSource
            // 状态设为活跃
            isActive = true

            // 连接关闭时释放EventSource
            awaitClose {
                // Runs when the channel closes or the collector cancels; cancels this request's
                // source and clears the stored one.
                aiTag("waited to close request(${onceQuestion.questionId})")
                isActive = false
                eventSource.cancel()
                releaseRequest()
            }
        }.buffer(Channel.UNLIMITED)//所有数据都不丢失
            .filter { state ->
                !isInitiative || state is SseEventState.Message || state is SseEventState.Failure
            }.onEach {
                // Each state that passes waits 30 ms unless the user stopped, and the unlimited
                // buffer upstream holds events that arrive meanwhile. For example, 100 messages
                // reach the collector over at least 3 seconds. After a user stop, only Message and
                // Failure states get through, with no delay.
                if (!isInitiative) {
                    //30 毫秒一个Token = 每秒 33 个 Token
                    delay(30)
                }
            }
    }


    /**
     * 停止正在进行的流式传输
     */
    fun stopStreaming(isFromUser: Boolean = false) {
        isActive = false
        // Set before cancel() so the listener's onFailure and the downstream filter already see
        // whether the stop came from the user.
        isInitiative = isFromUser
        //此处不应 currentEventSource = null , null的话没机会执行awaitClose{}
        currentEventSource?.cancel()
    }

    private fun releaseRequest() {
        currentEventSource = null
    }

    fun stopConnection() {
        // Does nothing once isActive is false, for example after stopStreaming or a closed stream.
        // Unlike stopStreaming, it clears currentEventSource itself and leaves isInitiative as it
        // was.
        if (!isActive) return
        
        // 安全停止EventSource连接
        try {
            isActive = false
            currentEventSource?.cancel()
            currentEventSource = null
        } catch (e: Exception) {
            aiTag("停止SSE连接时发生异常: ${e.message}")
        }
    }
}
