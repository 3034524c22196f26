package com.melrovan.core.analytics

/**
 * 队列中的一条事件。
 */
data class TrackingStoredEvent(
    val eventId: String,
    val eventType: String,
    val payloadJson: String,
    val occurredAtMs: Long,
    val createdAtMs: Long,
    val state: TrackingStoredEventState,
    val attemptCount: Int,
    val lastErrorCode: String?,
)
