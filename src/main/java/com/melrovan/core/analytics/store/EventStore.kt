/*
 * Wraps the event DAO in a batch lifecycle: events are stored as pending, claimed in batches under
 * a caller token, then deleted by complete or returned to pending by release. Every add and
 * compact first drops rows older than seven days, then trims the table to 5,000 rows.
 */
package com.melrovan.core.analytics.store

import androidx.room.withTransaction

internal class EventStore(
    private val database: TrackingDatabase,
) {
    private val dao = database.eventDao()

    suspend fun add(event: TrackingEventEntity): Int {
        dao.insert(event)
        cleanup()
        return dao.pendingCount()
    }

    suspend fun pendingCount(): Int = dao.pendingCount()

    /**
     * Selecting and marking share one transaction, so the chosen ids are tagged before another
     * claim can read them; returns null when nothing is pending.
     */
    suspend fun claim(limit: Int, token: String): ClaimedBatch? = database.withTransaction {
        val ids = dao.pendingIds(limit)
        if (ids.isEmpty()) return@withTransaction null
        dao.markInFlight(ids, token)
        val events = dao.eventsForBatch(token)
        ClaimedBatch(token, events)
    }

    suspend fun complete(token: String): Int = dao.deleteBatch(token)

    suspend fun release(token: String, errorCode: String?) = dao.releaseBatch(token, errorCode)

    suspend fun recover() = dao.recoverInFlight()

    /**
     * Applies the retention and size limits without adding an event.
     */
    suspend fun compact() = cleanup()

    suspend fun records(limit: Int): List<TrackingEventEntity> = dao.records(limit)

    private suspend fun cleanup() {
        dao.deleteExpired(System.currentTimeMillis() - RETENTION_MS)
        val overflow = dao.totalCount() - MAX_EVENTS
        if (overflow > 0) dao.deleteOldest(overflow)
    }

    private companion object {
        const val MAX_EVENTS = 5_000
        const val RETENTION_MS = 7L * 24 * 60 * 60 * 1_000
    }
}
