/*
 * Turns an event name and its attributes into one JSON payload. User and device identifiers come
 * from TrackingConfig callbacks on every call, and device details come from Build. When no
 * non-blank oaid is available, a random installation id is created once and stored in
 * SharedPreferences, so later events reuse it.
 */
package com.melrovan.core.analytics.internal

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melrovan.core.analytics.TrackingConfig
import java.util.LinkedHashMap
import java.util.UUID

internal class EventMapper(
    context: Context,
    private val config: TrackingConfig,
) {
    /**
     * serializeNulls keeps null attribute values and a missing userId as explicit JSON nulls.
     */
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    private val preferences: SharedPreferences =
        context.getSharedPreferences("page_tracking_identity", Context.MODE_PRIVATE)

    fun create(
        eventName: String,
        businessAttributes: Map<String, Any?>,
        occurredAtMs: Long,
    ): MappedEvent {
        val eventId = generateEventId()
        // A blank userId becomes null, and a blank oaid falls back to installationId(). The model
        // is built from non-blank Build parts, for example "Acme" and "X1" give "Acme X1", and
        // only "X1" stays if the maker is blank. Attributes are copied so later changes to the
        // caller's map do not reach this payload.
        val payload = EventDto(
            userId = config.userId.invoke()?.takeUnless { it.isBlank() },
            deviceId = config.oaid.invoke()?.takeUnless { it.isBlank() } ?: installationId(),
            context = ContextDto(
                appVersion = config.appVersion,
                appSource = "android",
                appChannel = config.appChannel,
                deviceOsVersion = Build.VERSION.RELEASE.orEmpty(),
                deviceOsModel = listOf(Build.MANUFACTURER, Build.MODEL)
                    .filter { it.isNotBlank() }
                    .joinToString(" ")
                    .trim(),
            ),
            eventId = eventId,
            eventName = eventName,
            eventTime = occurredAtMs,
            attributes = LinkedHashMap(businessAttributes),
        )
        // The same eventId is returned beside the JSON, so callers do not need to parse it back
        // out.
        return MappedEvent(eventId = eventId, payloadJson = gson.toJson(payload))
    }

    /**
     * Synchronized so that two concurrent first calls cannot each generate and return a different
     * id.
     */
    @Synchronized
    private fun installationId(): String {
        preferences.getString(INSTALLATION_ID, null)?.let { return it }
        val generated = UUID.randomUUID().toString()
        // apply() writes to disk asynchronously, but the new value is already visible to later
        // getString calls in this process.
        preferences.edit().putString(INSTALLATION_ID, generated).apply()
        return generated
    }

    private companion object {
        const val INSTALLATION_ID = "installation_id"
    }
}
