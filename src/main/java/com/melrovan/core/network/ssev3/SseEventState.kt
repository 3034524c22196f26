/*
 * Models the four events an OkHttp server-sent-event stream can report as a sealed hierarchy, so a
 * consumer can match them exhaustively with when. Every case carries the EventSource and a
 * requestId string.
 */
package com.melrovan.core.network.ssev3

import okhttp3.Response
import okhttp3.sse.EventSource

sealed class SseEventState(
    open val eventSource: EventSource,
    open val requestId: String,
) {
    data class Open(
        override val requestId: String,
        override val eventSource: EventSource,
        val response: Response
    ) : SseEventState(
        eventSource = eventSource,
        requestId = requestId
    )

    data class Message(
        override val requestId: String,
        override val eventSource: EventSource,
        val id: String?,
        val type: String?,
        val data: String
    ) : SseEventState(
        eventSource = eventSource,
        requestId = requestId
    )

    /**
     * Both t and response are nullable, so a failure may arrive with neither an exception nor an
     * HTTP response.
     */
    data class Failure(
        override val requestId: String,
        override val eventSource: EventSource,
        val t: Throwable?,
        val response: Response?
    ) : SseEventState(
        eventSource = eventSource,
        requestId = requestId
    )

    data class Closed(
        override val requestId: String,
        override val eventSource: EventSource
    ) : SseEventState(
        eventSource = eventSource,
        requestId = requestId
    )
}
