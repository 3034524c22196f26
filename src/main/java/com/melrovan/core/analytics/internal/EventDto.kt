/*
 * Defines the JSON shape of a single tracking event as Gson writes it.
 */
package com.melrovan.core.analytics.internal

import com.google.gson.annotations.SerializedName

/**
 * EventMapper serializes nulls, so an absent userId is written as JSON null rather than being
 * dropped.
 */
internal data class EventDto(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("device_id")
    val deviceId: String,
    val context: ContextDto,
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("event_time")
    val eventTime: Long,
    val attributes: Map<String, Any?>,
)
