/*
 * Declares the SQL behind the store: pending rows are read oldest first by createdAtMs, tagged
 * with a batch token while in flight, and then deleted or reset by that token. Retention queries
 * use occurredAtMs instead and ignore state.
 */
package com.melrovan.core.analytics.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface TrackingEventDao {
    @Insert
    suspend fun insert(event: TrackingEventEntity): Long

    @Query("SELECT COUNT(*) FROM tracking_events WHERE state = $STATE_PENDING")
    suspend fun pendingCount(): Int

    @Query(
        "SELECT eventId FROM tracking_events WHERE state = $STATE_PENDING " +
            "ORDER BY createdAtMs ASC, rowId ASC LIMIT :limit",
    )
    suspend fun pendingIds(limit: Int): List<String>

    /**
     * Bumps attemptCount and clears the previous error each time a row is claimed.
     */
    @Query(
        "UPDATE tracking_events SET state = $STATE_IN_FLIGHT, attemptCount = attemptCount + 1, " +
            "batchToken = :token, lastErrorCode = NULL WHERE eventId IN (:ids)",
    )
    suspend fun markInFlight(ids: List<String>, token: String): Int

    @Query("SELECT * FROM tracking_events WHERE batchToken = :token ORDER BY createdAtMs ASC, rowId ASC")
    suspend fun eventsForBatch(token: String): List<TrackingEventEntity>

    @Query("DELETE FROM tracking_events WHERE batchToken = :token")
    suspend fun deleteBatch(token: String): Int

    /**
     * Only rows still carrying the token are reset; if recoverInFlight already cleared them, this
     * updates nothing.
     */
    @Query(
        "UPDATE tracking_events SET state = $STATE_PENDING, batchToken = NULL, lastErrorCode = :errorCode " +
            "WHERE batchToken = :token",
    )
    suspend fun releaseBatch(token: String, errorCode: String?)

    /**
     * Resets every in-flight row regardless of token, marking it with a fixed error code.
     */
    @Query(
        "UPDATE tracking_events SET state = $STATE_PENDING, batchToken = NULL, " +
            "lastErrorCode = 'RECOVERED_IN_FLIGHT' WHERE state = $STATE_IN_FLIGHT",
    )
    suspend fun recoverInFlight()

    @Query("DELETE FROM tracking_events WHERE occurredAtMs < :cutoffMs")
    suspend fun deleteExpired(cutoffMs: Long): Int

    @Query("SELECT COUNT(*) FROM tracking_events")
    suspend fun totalCount(): Int

    /**
     * Ties on occurredAtMs fall back to the table's implicit rowid, so earlier inserts are deleted
     * first.
     */
    @Query(
        "DELETE FROM tracking_events WHERE eventId IN (" +
            "SELECT eventId FROM tracking_events ORDER BY occurredAtMs ASC, rowId ASC LIMIT :count)",
    )
    suspend fun deleteOldest(count: Int): Int

    /**
     * Newest pending rows first, the reverse of pendingIds.
     */
    @Query(
        "SELECT * FROM tracking_events WHERE state = $STATE_PENDING " +
            "ORDER BY createdAtMs DESC, rowId DESC LIMIT :limit",
    )
    suspend fun records(limit: Int): List<TrackingEventEntity>
}
