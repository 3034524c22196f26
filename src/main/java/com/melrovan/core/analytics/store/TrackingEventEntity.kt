/*
 * Room row for one tracked event, keyed by eventId; the composite indexes serve the state-filtered
 * ordering queries and the batchToken index serves claim, complete and release lookups.
 */
package com.melrovan.core.analytics.store

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "tracking_events",
    indices = [
        Index(value = ["eventId"], unique = true),
        Index(value = ["state", "createdAtMs"]),
        Index(value = ["state", "occurredAtMs"]),
        Index(value = ["batchToken"]),
    ],
)
internal data class TrackingEventEntity(
    @PrimaryKey val eventId: String,
    val eventType: String,
    val payloadJson: String,
    val occurredAtMs: Long,
    val createdAtMs: Long,
    val state: Int = STATE_PENDING,
    val attemptCount: Int = 0,
    val batchToken: String? = null,
    val lastErrorCode: String? = null,
)
