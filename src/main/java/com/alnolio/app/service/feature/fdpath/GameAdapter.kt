/*
 * Turns a server game response into a database entity with a node list and pace markers, and turns
 * a stored entity into UI node items, each with an icon and a pace state. The nodeStatus values
 * set in adaptNet2DB are the ones adaptDB2Ui later reads to call onPace or overPace.
 */
package com.alnolio.app.service.feature.fdpath

import com.google.gson.Gson
import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.entity.GameResponse
import com.alnolio.app.service.entity.UINodeState
import com.alnolio.app.service.model.db.entity.DbGameEntity
import com.alnolio.app.service.model.db.entity.DbGameNodeItem
import kotlin.math.min

/**
 * 游戏适配器（将网络请求实体转换为数据库实体，将数据库实体转换为界面显示实体）
 */
class GameAdapter {

    /**
     * One Gson instance is handed to every node's createQuestion call instead of building one per
     * node.
     */
    private val questionParseGs = Gson()

    /**
     * 将服务端实体转换为数据库实体
     */
    fun adaptNet2DB(rep: GameResponse): DbGameEntity {
        val entity = DbGameEntity.parse(rep)
        val list = mutableListOf<DbGameNodeItem>()
        rep.contents.forEach {
            list.add(DbGameNodeItem.create(it, 0L))
        }
        entity.usrId = userApi.usrId()

        // nums holds step lengths, and the loop turns them into running totals, so "3,2,4" becomes
        // indices 3, 5 and 9; any piece that is not an integer makes toInt throw
        // NumberFormatException.
        val nodeIndexes = rep.nums.split(",").map { it.toInt() }.toIntArray()
        for (i in 1 until nodeIndexes.size) {
            nodeIndexes[i] = nodeIndexes[i] + nodeIndexes[i - 1]
        }
        // first() and last() throw NoSuchElementException when contents is empty; only the first
        // node starts with nodeStatus 1, which adaptDB2Ui maps to onPace.
        list.first().isPaceNode = 1
        list.first().nodeStatus = 1
        list.last().isPaceNode = 1
        nodeIndexes.forEach {
            // Totals past the end are clamped to the last index, so a total of 12 on a 10-node
            // list marks node 9.
            list[min(it, list.size - 1)].isPaceNode = 1
        }
        entity.dbNodes = list
        return entity
    }

    /**
     * 将数据库实体转换为界面显示实体
     */
    fun adaptDB2Ui(game: DbGameEntity): UINodeState {
        // Throws NullPointerException if the entity has no node list; isSingleOption is evaluated
        // only after nodeContent is assigned, and its result is used only for ANSWER nodes.
        val dbNodes = game.dbNodes!!
        val list = dbNodes.map {
            it.createQuestion(questionParseGs)
            val item = GameNodeItem()
            item.nodeContent = it
            val type = it.type
            item.resource = GameResourceV2.getResourceNodeByType(type, "ANSWER" == type && item.isSingleOption())
            // Status 1 calls onPace and 2 calls overPace; any other value leaves the item in its
            // default state.
            when (it.nodeStatus) {
                1 -> {
                    item.onPace()
                }
                2 -> {
                    item.overPace()
                }
            }
            item
        }
        return UINodeState(list)
    }
}
