/*
 * Room row for one node of a game, linked to its game through gameDbId. The type checks compare
 * type with the companion constants. The sync flag goes from pending to synced either in memory
 * through markNetSynced or in the table through the DAO. The question detail is parsed from
 * associationInfo JSON into a field Room does not store, so it has to be rebuilt after each load.
 */
package com.alnolio.app.service.model.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.alnolio.app.service.entity.GameNodeNet
import com.alnolio.app.service.entity.NodeQuestionItem

/**
 * db游戏节点信息
 * @property id String
 * @property type "START", "END", "ANSWER", "INTEGRAL", "NO_PRICE"
 * @property associationId String? 节点关联id
 * @property associationInfo String? 节点关于信息,如果是answer类型的节点对应的就是answer节点的问题详情
 * @property quantity Int
 * @property gameDbId GameEntity的db id 本节点关联的game
 * @property isPaceNode Int
 * @constructor
 */
@Entity(tableName = "game_node")
data class DbGameNodeItem(
    val id: String,
    val type: String, // "START", "END", "ANSWER", "INTEGRAL", "NO_PRICE"
    val associationId: String?,
    var associationInfo: String?,
    val quantity: Int,
    /**
     * 节点对应的db游戏id
     */
    var gameDbId: Long,

    /**
     * 时间线节点标记位 0为无效节点 1为有效节点
     */
    var isPaceNode: Int = 0,

    /**
     * 当前节点状态 0为未走过节点 1为走过的当前节点
     */
    var nodeStatus: Int = 0,

    /**
     * 用户操作时间
     */
    var opTime: Long = 0,

    /**
     * 节点上传后端状态：0 未同步，1 已同步
     */
    var netSyncStatus: Int = NET_SYNC_STATUS_PENDING
) {
    /**
     * Room ignores this field, so it stays null after a load until createQuestion fills it.
     */
    @Ignore
    var questionItem: NodeQuestionItem? = null

    /**
     * These are exact, case-sensitive matches: a type outside the five constants makes every check
     * false.
     */
    fun isStart() = type == NODE_TYPE_START
    fun isEND() = type == NODE_TYPE_END
    fun isAnswer() = type == NODE_TYPE_ANSWER
    fun isIntegral() = type == NODE_TYPE_INTEGRAL
    fun isNormal() = type == NODE_TYPE_NO_PRICE

    /**
     * 是否是合法节点
     */
    fun isValid() = isPaceNode == 1

    /**
     * 当前节点在线状态
     */
    fun isOnPace() = nodeStatus == 1

    /**
     * A status other than 0 or 1 is neither synced nor pending.
     */
    fun isNetSynced() = netSyncStatus == NET_SYNC_STATUS_SYNCED

    fun isNetPending() = netSyncStatus == NET_SYNC_STATUS_PENDING

    /**
     * Changes only this object. The row stays pending until it is written back, for example with
     * updateGameNode.
     */
    fun markNetSynced() {
        netSyncStatus = NET_SYNC_STATUS_SYNCED
    }


    /**
     * 通过associationInfo解析节点问题，默认为空
     */
    fun createQuestion(gson: Gson) {
        // Leaves questionItem untouched for non-answer nodes or null or empty info. Malformed JSON
        // makes Gson throw.
        if (isAnswer())
            if (!associationInfo.isNullOrEmpty())
                questionItem = gson.fromJson(associationInfo, NodeQuestionItem::class.java)
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy. Keeping it at 0 lets
     * Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var dbId: Long = 0

    companion object {
        const val NODE_TYPE_START = "START"
        const val NODE_TYPE_END = "END"
        const val NODE_TYPE_ANSWER = "ANSWER"
        const val NODE_TYPE_INTEGRAL = "INTEGRAL"
        const val NODE_TYPE_NO_PRICE = "NO_PRICE"

        const val NET_SYNC_STATUS_PENDING = 0
        const val NET_SYNC_STATUS_SYNCED = 1

        /**
         * Here dbId is the parent game's dbId, stored as gameDbId. The node's own key, status
         * fields and sync flag (pending) take their defaults.
         */
        fun create(item: GameNodeNet, dbId: Long): DbGameNodeItem = DbGameNodeItem(
            item.id,
            item.type,
            item.associationId,
            item.associationInfo,
            item.quantity,
            dbId
        )
    }

}
