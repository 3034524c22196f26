/*
 * Implements the GameDao interface on a Room database, keeping games in the `game` table and their
 * nodes in `game_node`, where a node's `gameDbId` holds its game's `dbId`. The constructor builds
 * the insert and update adapters and a pooled sync statement once, and every later call reuses
 * them. Each write runs through CoroutinesRoom.execute inside an explicit transaction, so an
 * exception skips setTransactionSuccessful and endTransaction rolls the change back. The two reads
 * share one pattern: collect the games' dbId values as keys in a LongSparseArray, let the private
 * relation fetcher fill each key's list with matching nodes, then walk the game rows again to pair
 * each game with its list as a GameWithNode.
 */
package com.alnolio.app.service.model.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnolio.app.service.model.db.entity.DbGameEntity;
import com.alnolio.app.service.model.db.entity.DbGameNodeItem;
import com.alnolio.app.service.model.db.entity.GameWithNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {
  // The database that every adapter and statement below is bound to; all transactions and queries
  // in this class go through it.
  private final RoomDatabase __db;

  // Inserts game rows with OR ABORT, so a constraint conflict fails the call instead of replacing
  // the existing row.
  private final EntityInsertionAdapter<DbGameEntity> __insertionAdapterOfDbGameEntity;

  private final EntityInsertionAdapter<DbGameNodeItem> __insertionAdapterOfDbGameNodeItem;

  private final EntityDeletionOrUpdateAdapter<DbGameNodeItem> __updateAdapterOfDbGameNodeItem;

  private final EntityDeletionOrUpdateAdapter<DbGameEntity> __updateAdapterOfDbGameEntity;

  // Pooled statement shared by all markNodeSynced calls; each acquire must be matched by a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfMarkNodeSynced;

  public GameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbGameEntity = new EntityInsertionAdapter<DbGameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) on dbId means an entity whose dbId is 0 writes NULL into that column rather
        // than 0; any other dbId is inserted as given.
        return "INSERT OR ABORT INTO `game` (`id`,`daySequenceGameNum`,`dayUserGameNum`,`nums`,`smallGameNum`,`usrId`,`status`,`dbId`,`stepPaces`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbGameEntity entity) {
        // Bind indexes 1 to 9 follow the column list of the INSERT above; the string fields are
        // bound with no null check, so the entity must supply non-null values for them.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getDaySequenceGameNum());
        statement.bindLong(3, entity.getDayUserGameNum());
        statement.bindString(4, entity.getNums());
        statement.bindString(5, entity.getSmallGameNum());
        statement.bindString(6, entity.getUsrId());
        statement.bindLong(7, entity.getStatus());
        statement.bindLong(8, entity.getDbId());
        statement.bindString(9, entity.getStepPaces());
      }
    };
    this.__insertionAdapterOfDbGameNodeItem = new EntityInsertionAdapter<DbGameNodeItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `game_node` (`id`,`type`,`associationId`,`associationInfo`,`quantity`,`gameDbId`,`isPaceNode`,`nodeStatus`,`opTime`,`netSyncStatus`,`dbId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbGameNodeItem entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getType());
        // associationId and associationInfo are the only node fields checked for null, and only
        // they can be stored as NULL by this adapter.
        if (entity.getAssociationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAssociationId());
        }
        if (entity.getAssociationInfo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssociationInfo());
        }
        statement.bindLong(5, entity.getQuantity());
        statement.bindLong(6, entity.getGameDbId());
        statement.bindLong(7, entity.isPaceNode());
        statement.bindLong(8, entity.getNodeStatus());
        statement.bindLong(9, entity.getOpTime());
        statement.bindLong(10, entity.getNetSyncStatus());
        // Goes through the same nullif(?, 0) as the game insert, so a node with dbId 0 writes NULL
        // into that column.
        statement.bindLong(11, entity.getDbId());
      }
    };
    this.__updateAdapterOfDbGameNodeItem = new EntityDeletionOrUpdateAdapter<DbGameNodeItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is located by dbId in the WHERE clause, so the key is bound twice: once to
        // rewrite it with the same value in SET and once to match the row.
        return "UPDATE OR ABORT `game_node` SET `id` = ?,`type` = ?,`associationId` = ?,`associationInfo` = ?,`quantity` = ?,`gameDbId` = ?,`isPaceNode` = ?,`nodeStatus` = ?,`opTime` = ?,`netSyncStatus` = ?,`dbId` = ? WHERE `dbId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbGameNodeItem entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getType());
        if (entity.getAssociationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAssociationId());
        }
        if (entity.getAssociationInfo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssociationInfo());
        }
        statement.bindLong(5, entity.getQuantity());
        statement.bindLong(6, entity.getGameDbId());
        statement.bindLong(7, entity.isPaceNode());
        statement.bindLong(8, entity.getNodeStatus());
        statement.bindLong(9, entity.getOpTime());
        statement.bindLong(10, entity.getNetSyncStatus());
        statement.bindLong(11, entity.getDbId());
        // The WHERE key; it equals parameter 11, so an update never moves the row to a different
        // dbId.
        statement.bindLong(12, entity.getDbId());
      }
    };
    this.__updateAdapterOfDbGameEntity = new EntityDeletionOrUpdateAdapter<DbGameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `game` SET `id` = ?,`daySequenceGameNum` = ?,`dayUserGameNum` = ?,`nums` = ?,`smallGameNum` = ?,`usrId` = ?,`status` = ?,`dbId` = ?,`stepPaces` = ? WHERE `dbId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbGameEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getDaySequenceGameNum());
        statement.bindLong(3, entity.getDayUserGameNum());
        statement.bindString(4, entity.getNums());
        statement.bindString(5, entity.getSmallGameNum());
        statement.bindString(6, entity.getUsrId());
        statement.bindLong(7, entity.getStatus());
        statement.bindLong(8, entity.getDbId());
        statement.bindString(9, entity.getStepPaces());
        // The WHERE key for the game update; a game whose dbId matches no row is left unchanged,
        // and no error is raised.
        statement.bindLong(10, entity.getDbId());
      }
    };
    this.__preparedStmtOfMarkNodeSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches a node by the pair of its game's dbId and its own id, so equal node ids under
        // different games are updated independently.
        final String _query = "UPDATE game_node SET netSyncStatus = 1 WHERE gameDbId = ? AND id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertGame(final DbGameEntity entity, final Continuation<? super Long> continuation) {
    // The true flag asks Room to treat this as a transactional write; the callable then commits
    // only if insertAndReturnId returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the new game row, as SQLite reports it for the insert.
          final Long _result = __insertionAdapterOfDbGameEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertGameNode(final List<DbGameNodeItem> nodes,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All nodes go in under one transaction, so if any insert aborts on a conflict none of
          // the batch is kept; the returned ids follow the order of the input list.
          final List<Long> _result = __insertionAdapterOfDbGameNodeItem.insertAndReturnIdsList(nodes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateGameNode(final List<DbGameNodeItem> nodes,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple adds up the rows each update changed; for example, three nodes of which
          // one has no matching dbId return 2.
          final int _result = __updateAdapterOfDbGameNodeItem.handleMultiple(nodes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateGame(final DbGameEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count is discarded here, so a game with no matching dbId passes
          // silently.
          __updateAdapterOfDbGameEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object markNodeSynced(final long gameDbId, final String nodeId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Arguments are bound before the transaction starts; the outer finally returns the
        // statement to the pool even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNodeSynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameDbId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, nodeId);
        try {
          __db.beginTransaction();
          try {
            // The number of rows updated: 0 when no node has this gameDbId and id pair, and more
            // than 1 only if several rows share that pair.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkNodeSynced.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object debugAllGames(final String userId,
      final Continuation<? super List<GameWithNode>> continuation) {
    final String _sql = "SELECT * FROM game WHERE usrId = ? ORDER BY dbId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Lets coroutine cancellation cancel the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passed false and opens no transaction, so the game query and the node query below run as two
    // separate reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameWithNode>>() {
      @Override
      @NonNull
      public List<GameWithNode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDaySequenceGameNum = CursorUtil.getColumnIndexOrThrow(_cursor, "daySequenceGameNum");
          final int _cursorIndexOfDayUserGameNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dayUserGameNum");
          final int _cursorIndexOfNums = CursorUtil.getColumnIndexOrThrow(_cursor, "nums");
          final int _cursorIndexOfSmallGameNum = CursorUtil.getColumnIndexOrThrow(_cursor, "smallGameNum");
          final int _cursorIndexOfUsrId = CursorUtil.getColumnIndexOrThrow(_cursor, "usrId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfStepPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "stepPaces");
          // Maps each game's dbId to an initially empty list that the relation fetcher fills in
          // place.
          final LongSparseArray<ArrayList<DbGameNodeItem>> _collectionNodes = new LongSparseArray<ArrayList<DbGameNodeItem>>();
          // First pass only gathers keys; the game objects are built on the second pass.
          while (_cursor.moveToNext()) {
            final Long _tmpKey;
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
            }
            if (_tmpKey != null) {
              // A repeated dbId keeps the list already stored instead of adding a second one.
              if (!_collectionNodes.containsKey(_tmpKey)) {
                _collectionNodes.put(_tmpKey, new ArrayList<DbGameNodeItem>());
              }
            }
          }
          // Rewinds to before the first row so the second pass starts again at row 0.
          _cursor.moveToPosition(-1);
          // Fills the lists in the map with node rows; after this each list holds that game's
          // nodes, or stays empty if it has none.
          __fetchRelationshipgameNodeAscomAlnolioAppServiceModelDbEntityDbGameNodeItem(_collectionNodes);
          final List<GameWithNode> _result = new ArrayList<GameWithNode>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbGameEntity _item;
            // The game is left null only when every column of the row is NULL; otherwise every
            // column is read into a new entity.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaySequenceGameNum) && _cursor.isNull(_cursorIndexOfDayUserGameNum) && _cursor.isNull(_cursorIndexOfNums) && _cursor.isNull(_cursorIndexOfSmallGameNum) && _cursor.isNull(_cursorIndexOfUsrId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfStepPaces)) {
              _item = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final int _tmpDaySequenceGameNum;
              _tmpDaySequenceGameNum = _cursor.getInt(_cursorIndexOfDaySequenceGameNum);
              final int _tmpDayUserGameNum;
              _tmpDayUserGameNum = _cursor.getInt(_cursorIndexOfDayUserGameNum);
              final String _tmpNums;
              _tmpNums = _cursor.getString(_cursorIndexOfNums);
              final String _tmpSmallGameNum;
              _tmpSmallGameNum = _cursor.getString(_cursorIndexOfSmallGameNum);
              final String _tmpUsrId;
              _tmpUsrId = _cursor.getString(_cursorIndexOfUsrId);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              // dbId and stepPaces are not constructor arguments, so they are set on the entity
              // after it is built.
              _item = new DbGameEntity(_tmpId,_tmpDaySequenceGameNum,_tmpDayUserGameNum,_tmpNums,_tmpSmallGameNum,_tmpUsrId,_tmpStatus);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              _item.setDbId(_tmpDbId);
              final String _tmpStepPaces;
              _tmpStepPaces = _cursor.getString(_cursorIndexOfStepPaces);
              _item.setStepPaces(_tmpStepPaces);
            }
            final ArrayList<DbGameNodeItem> _tmpNodesCollection;
            final Long _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
            }
            // A row with a NULL dbId gets a new empty list; otherwise it takes the list that the
            // fetcher filled for that key.
            if (_tmpKey_1 != null) {
              _tmpNodesCollection = _collectionNodes.get(_tmpKey_1);
            } else {
              _tmpNodesCollection = new ArrayList<DbGameNodeItem>();
            }
            _result.add(new GameWithNode(_item,_tmpNodesCollection));
          }
          // Returns an empty list when the user has no games, and one entry per game row
          // otherwise.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryGame(final String userId,
      final Continuation<? super GameWithNode> continuation) {
    // Picks only the user's game with the highest dbId.
    final String _sql = "select * from game where usrId=? order by dbId desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike debugAllGames, this read runs in a transaction, so the game row and its nodes come
    // from the same state of the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<GameWithNode>() {
      @Override
      @Nullable
      public GameWithNode call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDaySequenceGameNum = CursorUtil.getColumnIndexOrThrow(_cursor, "daySequenceGameNum");
            final int _cursorIndexOfDayUserGameNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dayUserGameNum");
            final int _cursorIndexOfNums = CursorUtil.getColumnIndexOrThrow(_cursor, "nums");
            final int _cursorIndexOfSmallGameNum = CursorUtil.getColumnIndexOrThrow(_cursor, "smallGameNum");
            final int _cursorIndexOfUsrId = CursorUtil.getColumnIndexOrThrow(_cursor, "usrId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
            final int _cursorIndexOfStepPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "stepPaces");
            final LongSparseArray<ArrayList<DbGameNodeItem>> _collectionNodes = new LongSparseArray<ArrayList<DbGameNodeItem>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfDbId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
              }
              if (_tmpKey != null) {
                if (!_collectionNodes.containsKey(_tmpKey)) {
                  _collectionNodes.put(_tmpKey, new ArrayList<DbGameNodeItem>());
                }
              }
            }
            // Same two-pass approach as debugAllGames; with LIMIT 1 the map holds at most one key.
            _cursor.moveToPosition(-1);
            __fetchRelationshipgameNodeAscomAlnolioAppServiceModelDbEntityDbGameNodeItem(_collectionNodes);
            final GameWithNode _result;
            // moveToFirst returns false when the user has no games, and the result is then null.
            if (_cursor.moveToFirst()) {
              final DbGameEntity _item;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDaySequenceGameNum) && _cursor.isNull(_cursorIndexOfDayUserGameNum) && _cursor.isNull(_cursorIndexOfNums) && _cursor.isNull(_cursorIndexOfSmallGameNum) && _cursor.isNull(_cursorIndexOfUsrId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfStepPaces)) {
                _item = null;
              } else {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final int _tmpDaySequenceGameNum;
                _tmpDaySequenceGameNum = _cursor.getInt(_cursorIndexOfDaySequenceGameNum);
                final int _tmpDayUserGameNum;
                _tmpDayUserGameNum = _cursor.getInt(_cursorIndexOfDayUserGameNum);
                final String _tmpNums;
                _tmpNums = _cursor.getString(_cursorIndexOfNums);
                final String _tmpSmallGameNum;
                _tmpSmallGameNum = _cursor.getString(_cursorIndexOfSmallGameNum);
                final String _tmpUsrId;
                _tmpUsrId = _cursor.getString(_cursorIndexOfUsrId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item = new DbGameEntity(_tmpId,_tmpDaySequenceGameNum,_tmpDayUserGameNum,_tmpNums,_tmpSmallGameNum,_tmpUsrId,_tmpStatus);
                final long _tmpDbId;
                _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
                _item.setDbId(_tmpDbId);
                final String _tmpStepPaces;
                _tmpStepPaces = _cursor.getString(_cursorIndexOfStepPaces);
                _item.setStepPaces(_tmpStepPaces);
              }
              final ArrayList<DbGameNodeItem> _tmpNodesCollection;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfDbId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
              }
              if (_tmpKey_1 != null) {
                _tmpNodesCollection = _collectionNodes.get(_tmpKey_1);
              } else {
                _tmpNodesCollection = new ArrayList<DbGameNodeItem>();
              }
              _result = new GameWithNode(_item,_tmpNodesCollection);
            } else {
              _result = null;
            }
            // Commits the read transaction before the cursor is closed and the query is released
            // in the finally blocks.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object markNodesSynced(final List<Long> nodeDbIds,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is rebuilt on every call because the number of placeholders depends on the list;
        // three ids give "IN (?,?,?)".
        _stringBuilder.append("UPDATE game_node SET netSyncStatus = 1 WHERE dbId IN (");
        final int _inputSize = nodeDbIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each time rather than taken from a pool, because the statement text
        // varies with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each element is unboxed to a long, so a null element throws NullPointerException before
        // any row is updated.
        for (long _item : nodeDbIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Returns how many node rows were set; ids with no matching row add nothing to the
          // count.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The DAO needs no type converters, so this returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the game_node rows whose gameDbId equals that list's key.
  private void __fetchRelationshipgameNodeAscomAlnolioAppServiceModelDbEntityDbGameNodeItem(
      @NonNull final LongSparseArray<ArrayList<DbGameNodeItem>> _map) {
    // With no keys there is nothing to query, and the database is not touched.
    if (_map.isEmpty()) {
      return;
    }
    // When there are more keys than a single statement can bind, RelationUtil splits the map into
    // smaller parts and runs this method again on each part.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipgameNodeAscomAlnolioAppServiceModelDbEntityDbGameNodeItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`type`,`associationId`,`associationInfo`,`quantity`,`gameDbId`,`isPaceNode`,`nodeStatus`,`opTime`,`netSyncStatus`,`dbId` FROM `game_node` WHERE `gameDbId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one bind argument per key, because the IN list is the only parameter in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the LongSparseArray's own order, one placeholder each.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Called with no cancellation signal; it runs inside the caller's callable, on the caller's
    // connection and transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no gameDbId column, nodes cannot be matched to games, and the lists are
      // left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameDbId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 10 follow the explicit SELECT column list above; changing that list
      // means changing these indexes to match.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfAssociationId = 2;
      final int _cursorIndexOfAssociationInfo = 3;
      final int _cursorIndexOfQuantity = 4;
      final int _cursorIndexOfGameDbId = 5;
      final int _cursorIndexOfIsPaceNode = 6;
      final int _cursorIndexOfNodeStatus = 7;
      final int _cursorIndexOfOpTime = 8;
      final int _cursorIndexOfNetSyncStatus = 9;
      final int _cursorIndexOfDbId = 10;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose gameDbId is not a key in the map gets null here and is skipped.
        final ArrayList<DbGameNodeItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DbGameNodeItem _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpAssociationId;
          if (_cursor.isNull(_cursorIndexOfAssociationId)) {
            _tmpAssociationId = null;
          } else {
            _tmpAssociationId = _cursor.getString(_cursorIndexOfAssociationId);
          }
          final String _tmpAssociationInfo;
          if (_cursor.isNull(_cursorIndexOfAssociationInfo)) {
            _tmpAssociationInfo = null;
          } else {
            _tmpAssociationInfo = _cursor.getString(_cursorIndexOfAssociationInfo);
          }
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final long _tmpGameDbId;
          _tmpGameDbId = _cursor.getLong(_cursorIndexOfGameDbId);
          final int _tmpIsPaceNode;
          _tmpIsPaceNode = _cursor.getInt(_cursorIndexOfIsPaceNode);
          final int _tmpNodeStatus;
          _tmpNodeStatus = _cursor.getInt(_cursorIndexOfNodeStatus);
          final long _tmpOpTime;
          _tmpOpTime = _cursor.getLong(_cursorIndexOfOpTime);
          final int _tmpNetSyncStatus;
          _tmpNetSyncStatus = _cursor.getInt(_cursorIndexOfNetSyncStatus);
          // dbId is not a constructor argument, so it is set on the new node after construction.
          _item_1 = new DbGameNodeItem(_tmpId,_tmpType,_tmpAssociationId,_tmpAssociationInfo,_tmpQuantity,_tmpGameDbId,_tmpIsPaceNode,_tmpNodeStatus,_tmpOpTime,_tmpNetSyncStatus);
          final long _tmpDbId;
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          _item_1.setDbId(_tmpDbId);
          // Nodes are appended in cursor order; the query has no ORDER BY, so the order within a
          // game is whatever order the database returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
