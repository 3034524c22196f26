/*
 * Room database over the game and game_node tables, reached through a lazily built, process-wide
 * singleton. The first read of instance builds it with both migrations and a creation log. Callers
 * then get the DAO from it.
 */
package com.alnolio.app.service.model.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melrovan.commonlib.config.app
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.model.db.dao.GameDao
import com.alnolio.app.service.model.db.entity.DbGameEntity
import com.alnolio.app.service.model.db.entity.DbGameNodeItem

/**
 * Version 3 must be the end of the registered migration chain (1→2→3), or Room cannot open an
 * older file. exportSchema false writes no schema JSON.
 */
@Database(
    entities = [
        DbGameEntity::class,
        DbGameNodeItem::class],
    version = 3,
    exportSchema = false,
    autoMigrations = []
)
abstract class GameDataBase : RoomDatabase() {

    abstract fun dao(): GameDao

    companion object {

        val instance: GameDataBase
            get() {
                // The unlocked check skips locking once the instance is built. The second check
                // inside the lock stops two threads that both saw null from building two
                // databases.
                if (null == _instance) {
                    synchronized(this@Companion) {
                        if (null == _instance) {
                            _instance = buildUsrDatabase()
                        }
                    }
                }
                return _instance!!
            }

        @Volatile
        private var _instance: GameDataBase? = null

        private fun buildUsrDatabase(): GameDataBase {
            return Room.databaseBuilder(
                app,
                GameDataBase::class.java,
                "db_game"
            )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addCallback(object : RoomDatabase.Callback() {
                    // Runs only when the database file is first created, not when an existing file
                    // is opened or migrated.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        LogUtils.i("数据库建立")
                    }
                }).build()
        }
    }
}
