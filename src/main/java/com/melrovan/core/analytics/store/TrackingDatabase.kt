/*
 * Declares the single-table Room database for tracking events and builds it from the application
 * context rather than the caller's context.
 */
package com.melrovan.core.analytics.store

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [TrackingEventEntity::class],
    version = 1,
    exportSchema = false,
)
internal abstract class TrackingDatabase : RoomDatabase() {
    abstract fun eventDao(): TrackingEventDao

    companion object {
        const val DATABASE_NAME = "page_tracking.db"

        /**
         * Each call builds a new instance at schema version 1 with no migrations.
         */
        fun create(context: Context): TrackingDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                TrackingDatabase::class.java,
                DATABASE_NAME,
            )
                .build()
        }
    }
}
