/*
 * Implements the game database for schema version 3 on Room. createOpenHelper gives Room a
 * delegate that creates, drops, opens and validates the two tables, game and game_node. On open,
 * Room compares each table's shape on disk with the expected one and rejects the database on any
 * difference. The invalidation tracker watches the same two tables, clearAllTables empties both in
 * one transaction, and dao() builds one GameDao lazily per database instance.
 */
package com.alnolio.app.service.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnolio.app.service.model.db.dao.GameDao;
import com.alnolio.app.service.model.db.dao.GameDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDataBase_Impl extends GameDataBase {
  // volatile lets the double-checked creation in dao() hand a fully built DAO to other threads.
  private volatile GameDao _gameDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 passed to the delegate is the schema version this set of tables describes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // dbId is the AUTOINCREMENT primary key. Every other column of game, including the text
        // columns, is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`id` TEXT NOT NULL, `daySequenceGameNum` INTEGER NOT NULL, `dayUserGameNum` INTEGER NOT NULL, `nums` TEXT NOT NULL, `smallGameNum` TEXT NOT NULL, `usrId` TEXT NOT NULL, `status` INTEGER NOT NULL, `dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stepPaces` TEXT NOT NULL)");
        // game_node refers to a game only through gameDbId, with no foreign key, so deleting a
        // game row does not touch its nodes. associationId and associationInfo are its only
        // nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_node` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `associationId` TEXT, `associationInfo` TEXT, `quantity` INTEGER NOT NULL, `gameDbId` INTEGER NOT NULL, `isPaceNode` INTEGER NOT NULL, `nodeStatus` INTEGER NOT NULL, `opTime` INTEGER NOT NULL, `netSyncStatus` INTEGER NOT NULL, `dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash. It must equal the first hash passed to
        // RoomOpenHelper below, which Room compares when the database opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '408d26d96becf4296b27a1fc8581fc2f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only this schema's two tables, then tells each registered callback about the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `game`");
        db.execSQL("DROP TABLE IF EXISTS `game_node`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before callbacks run, so their
        // onOpen sees a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are removed before migrations run; this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of game: nine columns, all NOT NULL. The 1 in the fourth argument marks
        // dbId as the only primary-key column, and 0 marks the others.
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(9);
        _columnsGame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("daySequenceGameNum", new TableInfo.Column("daySequenceGameNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("dayUserGameNum", new TableInfo.Column("dayUserGameNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("nums", new TableInfo.Column("nums", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("smallGameNum", new TableInfo.Column("smallGameNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("usrId", new TableInfo.Column("usrId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position that differs from the CREATE statement would fail validation on
        // every open.
        _columnsGame.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("stepPaces", new TableInfo.Column("stepPaces", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        // Reads the table as it exists on disk. Any difference in columns, types, nullability,
        // primary key, foreign keys or indices fails validation, with both shapes in the message.
        final TableInfo _existingGame = TableInfo.read(db, "game");
        if (!_infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(com.alnolio.app.service.model.db.entity.DbGameEntity).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, TableInfo.Column> _columnsGameNode = new HashMap<String, TableInfo.Column>(11);
        _columnsGameNode.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These two columns are declared nullable (false) to match the CREATE statement above.
        _columnsGameNode.put("associationId", new TableInfo.Column("associationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("associationInfo", new TableInfo.Column("associationInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("gameDbId", new TableInfo.Column("gameDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("isPaceNode", new TableInfo.Column("isPaceNode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("nodeStatus", new TableInfo.Column("nodeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("opTime", new TableInfo.Column("opTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNode.put("netSyncStatus", new TableInfo.Column("netSyncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As in game, dbId is the only primary-key column of game_node.
        _columnsGameNode.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameNode = new TableInfo("game_node", _columnsGameNode, _foreignKeysGameNode, _indicesGameNode);
        final TableInfo _existingGameNode = TableInfo.read(db, "game_node");
        if (!_infoGameNode.equals(_existingGameNode)) {
          return new RoomOpenHelper.ValidationResult(false, "game_node(com.alnolio.app.service.model.db.entity.DbGameNodeItem).\n"
                  + " Expected:\n" + _infoGameNode + "\n"
                  + " Found:\n" + _existingGameNode);
        }
        // Both tables match, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "408d26d96becf4296b27a1fc8581fc2f", "8b4f15d762414a16ca8563e1b9bb5c4e");
    // The helper takes the database name and context from Room's configuration, and the callback
    // above does all schema work.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration decides which SQLite open-helper implementation is used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only changes to game and game_node notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game","game_node");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit or roll back together. endTransaction in the finally block ends the
      // transaction even when a delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `game_node`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pages back to the main file.
      // VACUUM then shrinks the file, but is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // GameDao lists the type converters it needs, and Room checks that each was supplied when the
    // database was built.
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so version changes depend only on
    // migrations given to the database builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GameDao dao() {
    // The fast path reads the volatile field without locking. The second check inside synchronized
    // stops two threads from each building a DAO.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}
