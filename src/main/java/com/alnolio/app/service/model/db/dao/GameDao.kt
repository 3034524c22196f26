/*
 * Room data-access interface for games and their nodes. Every call is a suspend function and must
 * run from a coroutine. Inserts return generated dbIds, and a game's dbId is what nodes store as
 * gameDbId. queryGame loads a user's newest game by dbId, together with its nodes, in one
 * transaction.
 */
package com.alnolio.app.service.model.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnolio.app.service.model.db.entity.DbGameEntity
import com.alnolio.app.service.model.db.entity.DbGameNodeItem
import com.alnolio.app.service.model.db.entity.GameWithNode

@Dao
interface GameDao {

    @Insert
    suspend fun insertGame(entity: DbGameEntity): Long

    @Update
    suspend fun updateGame(entity: DbGameEntity)

    /**
     * Returns one generated dbId per node, in list order.
     */
    @Insert
    suspend fun insertGameNode(nodes: List<DbGameNodeItem>): List<Long>

    /**
     * Matches rows by primary key dbId and returns how many rows changed, 0 if none matched.
     */
    @Update
    suspend fun updateGameNode(nodes: List<DbGameNodeItem>): Int

    /**
     * 标记单个节点已同步到后端。
     */
    @Query(
        "UPDATE game_node " +
                "SET netSyncStatus = ${DbGameNodeItem.NET_SYNC_STATUS_SYNCED} " +
                "WHERE gameDbId = :gameDbId AND id = :nodeId"
    )
    /**
     * Matches by the owning game and the server node id rather than dbId. Returns the number of
     * rows updated, 0 when none match.
     */
    suspend fun markNodeSynced(gameDbId: Long, nodeId: String): Int

    /**
     * 批量标记节点已同步到后端。
     */
    @Query(
        "UPDATE game_node " +
                "SET netSyncStatus = ${DbGameNodeItem.NET_SYNC_STATUS_SYNCED} " +
                "WHERE dbId IN (:nodeDbIds)"
    )
    /**
     * An empty list matches no rows and returns 0.
     */
    suspend fun markNodesSynced(nodeDbIds: List<Long>): Int

    /**
     * 查询当前的游戏
     *
     * 只查询未结束的游戏
     *
     */
    @Transaction
    @Query("select * from game where usrId=:userId order by dbId desc limit 1")
    suspend fun queryGame(userId: String): GameWithNode

    /**
     * debugCode
     */
    @Transaction
    @Query("SELECT * FROM game WHERE usrId = :userId ORDER BY dbId DESC")
    suspend fun debugAllGames(userId: String): List<GameWithNode>


}
