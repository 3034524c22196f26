/*
 * Room's concrete TrackingDatabase: it builds the open helper that creates and checks the
 * tracking_events table, tracks changes to that table and hands out one shared
 * TrackingEventDao_Impl. On open, RoomOpenHelper compares the identity hash stored in
 * room_master_table with the one given here. A new file gets createAllTables and then onCreate,
 * and each open ends in onOpen, which keeps the handle and starts the tracker. The schema is
 * version 1 with no auto-migrations, so the CREATE statements, the expected TableInfo in
 * onValidateSchema and the hashes must change together.
 */
package com.melrovan.core.analytics.store;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDatabase_Impl extends TrackingDatabase {
  // Volatile so that the unlocked first read in eventDao sees a DAO fully built by another thread.
  private volatile TrackingEventDao _trackingEventDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1. The two strings after the delegate are the identity hash, which createAllTables
    // also writes, and the legacy hash that RoomOpenHelper accepts as a stored match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // One row per TrackingEventEntity, keyed by eventId; batchToken and lastErrorCode are the
        // only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_events` (`eventId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `occurredAtMs` INTEGER NOT NULL, `createdAtMs` INTEGER NOT NULL, `state` INTEGER NOT NULL, `attemptCount` INTEGER NOT NULL, `batchToken` TEXT, `lastErrorCode` TEXT, PRIMARY KEY(`eventId`))");
        // The primary key already makes eventId unique, but this named index must exist because
        // onValidateSchema expects it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tracking_events_eventId` ON `tracking_events` (`eventId`)");
        // Matches the DAO's pending-row queries, which filter on state = 0 and order by
        // createdAtMs.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracking_events_state_createdAtMs` ON `tracking_events` (`state`, `createdAtMs`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracking_events_state_occurredAtMs` ON `tracking_events` (`state`, `occurredAtMs`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracking_events_batchToken` ON `tracking_events` (`batchToken`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row, replaced on each write. Later opens read it back and
        // compare it with the hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d62a56626afb512577224304d7bcf2d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached on destructive migration, after which RoomOpenHelper calls createAllTables;
        // registered callbacks receive onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `tracking_events`");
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
        // Set before the tracker starts, so its setup and later work use this open handle.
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
        // The schema has no FTS tables, so this finds no triggers to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected table description and compares it with TableInfo.read of the live
      // table. Any difference in columns, types, nullability, key positions, foreign keys or
      // indexes fails with both descriptions in the message, and RoomOpenHelper then throws.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTrackingEvents = new HashMap<String, TableInfo.Column>(9);
        // The arguments are name, type affinity, not-null, primary-key position (1 for eventId, 0
        // for the rest), default value and origin.
        _columnsTrackingEvents.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("occurredAtMs", new TableInfo.Column("occurredAtMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("createdAtMs", new TableInfo.Column("createdAtMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("attemptCount", new TableInfo.Column("attemptCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("batchToken", new TableInfo.Column("batchToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingEvents.put("lastErrorCode", new TableInfo.Column("lastErrorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingEvents = new HashSet<TableInfo.Index>(4);
        // Name, unique flag, columns and sort orders; each entry must match a CREATE INDEX
        // statement in createAllTables.
        _indicesTrackingEvents.add(new TableInfo.Index("index_tracking_events_eventId", true, Arrays.asList("eventId"), Arrays.asList("ASC")));
        _indicesTrackingEvents.add(new TableInfo.Index("index_tracking_events_state_createdAtMs", false, Arrays.asList("state", "createdAtMs"), Arrays.asList("ASC", "ASC")));
        _indicesTrackingEvents.add(new TableInfo.Index("index_tracking_events_state_occurredAtMs", false, Arrays.asList("state", "occurredAtMs"), Arrays.asList("ASC", "ASC")));
        _indicesTrackingEvents.add(new TableInfo.Index("index_tracking_events_batchToken", false, Arrays.asList("batchToken"), Arrays.asList("ASC")));
        final TableInfo _infoTrackingEvents = new TableInfo("tracking_events", _columnsTrackingEvents, _foreignKeysTrackingEvents, _indicesTrackingEvents);
        final TableInfo _existingTrackingEvents = TableInfo.read(db, "tracking_events");
        if (!_infoTrackingEvents.equals(_existingTrackingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "tracking_events(com.melrovan.core.analytics.store.TrackingEventEntity).\n"
                  + " Expected:\n" + _infoTrackingEvents + "\n"
                  + " Found:\n" + _existingTrackingEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d62a56626afb512577224304d7bcf2d", "1857a8519048641201a8bc8a4a738c36");
    // The database name and the SQLite helper factory both come from the Room builder's
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so tracking_events is the only table watched for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_events");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes every row in one transaction; the table itself and room_master_table stay.
      _db.execSQL("DELETE FROM `tracking_events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint and VACUUM return the freed pages.
      // VACUUM can't run inside a transaction, so it is skipped while an outer one is open.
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
    // The DAO's list is empty, so no converter instances need to be supplied.
    _typeConvertersMap.put(TrackingEventDao.class, TrackingEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty, because there are no auto-migration specs or auto-migrations for version 1.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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

  // Double-checked locking: the fast path reads the volatile field without a lock, and the recheck
  // under the lock ensures only one DAO is built per database instance.
  @Override
  public TrackingEventDao eventDao() {
    if (_trackingEventDao != null) {
      return _trackingEventDao;
    } else {
      synchronized(this) {
        if(_trackingEventDao == null) {
          _trackingEventDao = new TrackingEventDao_Impl(this);
        }
        return _trackingEventDao;
      }
    }
  }
}
