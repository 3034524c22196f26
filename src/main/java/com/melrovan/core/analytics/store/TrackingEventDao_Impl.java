/*
 * Runs the tracking_events SQL behind TrackingEventDao as suspend functions. Each method hands a
 * Callable to CoroutinesRoom.execute; writes run in their own transaction and reads run as plain
 * queries. A row is pending at state 0 and in flight at state 1, which markInFlight sets along
 * with a batch token and one more attempt. The batch then either disappears through deleteBatch or
 * returns to 0 with an error code through releaseBatch, and recoverInFlight returns every state 1
 * row at once. deleteExpired and deleteOldest trim by age and by count. Whole rows are read by
 * __events and counts by __count.
 */
package com.melrovan.core.analytics.store;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingEventDao_Impl implements TrackingEventDao {
  // Every statement compiles against this database, and every write transaction runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackingEventEntity> __insertionAdapterOfTrackingEventEntity;

  // Each shared statement is compiled once. acquire hands out the cached copy when it is free, and
  // release must follow, as each finally block does, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBatch;

  private final SharedSQLiteStatement __preparedStmtOfReleaseBatch;

  private final SharedSQLiteStatement __preparedStmtOfRecoverInFlight;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  // Only builds the statement holders; none is compiled until it is first acquired.
  public TrackingEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingEventEntity = new EntityInsertionAdapter<TrackingEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a duplicate eventId breaks the primary key, so the insert throws and its
        // transaction rolls back without adding a row.
        return "INSERT OR ABORT INTO `tracking_events` (`eventId`,`eventType`,`payloadJson`,`occurredAtMs`,`createdAtMs`,`state`,`attemptCount`,`batchToken`,`lastErrorCode`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrackingEventEntity entity) {
        // Binds in column order 1 to 9; only batchToken and lastErrorCode may be null, and they
        // get bindNull.
        statement.bindString(1, entity.getEventId());
        statement.bindString(2, entity.getEventType());
        statement.bindString(3, entity.getPayloadJson());
        statement.bindLong(4, entity.getOccurredAtMs());
        statement.bindLong(5, entity.getCreatedAtMs());
        statement.bindLong(6, entity.getState());
        statement.bindLong(7, entity.getAttemptCount());
        if (entity.getBatchToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBatchToken());
        }
        if (entity.getLastErrorCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastErrorCode());
        }
      }
    };
    this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tracking_events WHERE batchToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReleaseBatch = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Returns a batch to pending: state 0, token cleared so pendingIds can pick the rows
        // again, and errorCode (possibly null) stored. attemptCount keeps the increment that
        // markInFlight made.
        final String _query = "UPDATE tracking_events SET state = 0, batchToken = NULL, lastErrorCode = ? WHERE batchToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverInFlight = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every state 1 row, whatever its token, goes back to pending with the fixed code
        // RECOVERED_IN_FLIGHT.
        final String _query = "UPDATE tracking_events SET state = 0, batchToken = NULL, lastErrorCode = 'RECOVERED_IN_FLIGHT' WHERE state = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strict less-than, in any state: with cutoff 1000, a row at 999 is deleted and a row at
        // 1000 is kept.
        final String _query = "DELETE FROM tracking_events WHERE occurredAtMs < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the count rows with the smallest occurredAtMs, in any state, with rowId breaking
        // ties. A count of 0 removes none, and a negative count means no limit in SQLite, so every
        // row goes.
        final String _query = "DELETE FROM tracking_events WHERE eventId IN (SELECT eventId FROM tracking_events ORDER BY occurredAtMs ASC, rowId ASC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TrackingEventEntity event, final Continuation<? super Long> continuation) {
    // true marks a write. CoroutinesRoom.execute runs the callable on Room's transaction executor,
    // or at once if the caller is already in a transaction, and suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The new row's rowId; a constraint failure throws instead of returning.
          final Long _result = __insertionAdapterOfTrackingEventEntity.insertAndReturnId(event);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBatch(final String token, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquired and bound before the transaction opens; the outer finally releases it even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatch.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, token);
        try {
          __db.beginTransaction();
          try {
            // The number of rows removed, which is 0 when no row carries the token.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBatch.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object releaseBatch(final String token, final String errorCode,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfReleaseBatch.acquire();
        int _argIndex = 1;
        if (errorCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, errorCode);
        }
        _argIndex = 2;
        // Index 2, because the token's ? comes after the one for lastErrorCode in the SQL.
        _stmt.bindString(_argIndex, token);
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is dropped, and callers get Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfReleaseBatch.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object recoverInFlight(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // There is nothing to bind; the whole state 1 set is rewritten in one transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRecoverInFlight.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRecoverInFlight.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteExpired(final long cutoffMs, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cutoffMs);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteExpired.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOldest(final int count, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOldest.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object markInFlight(final List<String> ids, final String token,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built per call because IN needs one ? per id, so it can't be a shared
        // statement. For example, 3 ids give IN (?,?,?), with the token at index 1 and the ids at
        // 2 to 4.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE tracking_events SET state = 1, attemptCount = attemptCount + 1, batchToken = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", lastErrorCode = NULL WHERE eventId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, token);
        _argIndex = 2;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // State isn't checked, so an id already in flight moves to the new token and gains another
        // attempt.
        __db.beginTransaction();
        try {
          // Rows changed; ids not in the table are skipped, so this can be below ids.size().
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object pendingCount(final Continuation<? super Integer> continuation) {
    // Only state 0 rows are counted; in-flight rows are not.
    final String _sql = "SELECT COUNT(*) FROM tracking_events WHERE state = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __count(_statement, continuation);
  }

  @Override
  public Object totalCount(final Continuation<? super Integer> continuation) {
    // Counts rows in every state.
    final String _sql = "SELECT COUNT(*) FROM tracking_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __count(_statement, continuation);
  }

  @Override
  public Object pendingIds(final int limit, final Continuation<? super List<String>> continuation) {
    // Oldest created first. rowId breaks ties, so rows that share a createdAtMs come out in the
    // order their rowIds were assigned. The order matches the state and createdAtMs index.
    final String _sql = "SELECT eventId FROM tracking_events WHERE state = 0 ORDER BY createdAtMs ASC, rowId ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, run outside a transaction on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count up front; the single column in each row is the eventId.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query object to Room's shared pool; it must not be used after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object eventsForBatch(final String token,
      final Continuation<? super List<TrackingEventEntity>> continuation) {
    // Same order as pendingIds, so a batch reads back oldest created first.
    final String _sql = "SELECT * FROM tracking_events WHERE batchToken = ? ORDER BY createdAtMs ASC, rowId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, token);
    return __events(_statement, continuation);
  }

  @Override
  public Object records(final int limit,
      final Continuation<? super List<TrackingEventEntity>> continuation) {
    // Newest pending rows first, the reverse of pendingIds; in-flight rows are left out.
    final String _sql = "SELECT * FROM tracking_events WHERE state = 0 ORDER BY createdAtMs DESC, rowId DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return __events(_statement, continuation);
  }

  // This DAO relies on no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs a COUNT(*) query; no row reads as 0.
  private Object __count(final RoomSQLiteQuery _statement,
      final Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // COUNT(*) without GROUP BY yields exactly one row, so this is the branch taken.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads whole tracking_events rows in cursor order.
  private Object __events(final RoomSQLiteQuery _statement,
      final Continuation<? super List<TrackingEventEntity>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackingEventEntity>>() {
      @Override
      @NonNull
      public List<TrackingEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per query and a missing one throws, so any query passed
          // here must select all nine columns, as SELECT * does.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
          final int _cursorIndexOfOccurredAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, "occurredAtMs");
          final int _cursorIndexOfCreatedAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMs");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptCount");
          final int _cursorIndexOfBatchToken = CursorUtil.getColumnIndexOrThrow(_cursor, "batchToken");
          final int _cursorIndexOfLastErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorCode");
          final List<TrackingEventEntity> _result = new ArrayList<TrackingEventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackingEventEntity _item;
            final String _tmpBatchToken;
            // Only batchToken and lastErrorCode can be NULL; the other columns are read directly.
            if (_cursor.isNull(_cursorIndexOfBatchToken)) {
              _tmpBatchToken = null;
            } else {
              _tmpBatchToken = _cursor.getString(_cursorIndexOfBatchToken);
            }
            final String _tmpLastErrorCode;
            if (_cursor.isNull(_cursorIndexOfLastErrorCode)) {
              _tmpLastErrorCode = null;
            } else {
              _tmpLastErrorCode = _cursor.getString(_cursorIndexOfLastErrorCode);
            }
            // The arguments must follow the entity constructor's order, which is the table's
            // column order.
            _item = new TrackingEventEntity(_cursor.getString(_cursorIndexOfEventId),_cursor.getString(_cursorIndexOfEventType),_cursor.getString(_cursorIndexOfPayloadJson),_cursor.getLong(_cursorIndexOfOccurredAtMs),_cursor.getLong(_cursorIndexOfCreatedAtMs),_cursor.getInt(_cursorIndexOfState),_cursor.getInt(_cursorIndexOfAttemptCount),_tmpBatchToken,_tmpLastErrorCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes and the query returns to the pool even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
