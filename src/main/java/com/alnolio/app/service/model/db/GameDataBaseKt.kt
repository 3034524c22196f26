/*
 * Defines the schema migrations that the Room builder registers, plus a shortcut to the
 * singleton's DAO.
 */
@file:JvmName("GameDataBaseKt")

package com.alnolio.app.service.model.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.alnolio.app.service.model.db.entity.DbGameNodeItem

/**
 * 游戏信息数据库
 *
 */


val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing game rows receive an empty stepPaces, which satisfies NOT NULL.
        database.execSQL("ALTER TABLE game ADD COLUMN stepPaces TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every node stored under version 2 starts as pending (0), so it counts as not yet synced.
        database.execSQL(
            "ALTER TABLE game_node ADD COLUMN netSyncStatus INTEGER NOT NULL DEFAULT ${DbGameNodeItem.NET_SYNC_STATUS_PENDING}"
        )
    }
}

/**
 * The getter runs on each access, and the first access builds the database.
 */
val gameDao get() = GameDataBase.instance.dao()
