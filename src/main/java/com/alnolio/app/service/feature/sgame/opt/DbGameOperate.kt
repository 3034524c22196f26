/*
 * Holds one DbGameEntity and writes it and its nodes through gameDao. save inserts the game first
 * and then gives each node the returned id before inserting the nodes. packGame or save must run
 * before updateNodes or complete, because Game force-unwraps _game. Updates set opTime on the
 * nodes they touch.
 */
package com.alnolio.app.service.feature.sgame.opt

import com.google.gson.Gson
import com.alnolio.app.service.model.db.gameDao
import com.alnolio.app.service.model.db.entity.DbGameEntity
import com.alnolio.app.service.model.db.entity.DbGameNodeItem
import kotlin.math.min

class DbGameOperate {

    private var _game: DbGameEntity? = null

    private val Game: DbGameEntity get() = _game!!

    fun packGame(entity: DbGameEntity) {
        _game = entity
    }

    suspend fun save(entity: DbGameEntity): Boolean {
        this._game = entity
        if (this.Game.dbNodes.isNullOrEmpty()) {
            throw NullPointerException("The DbGameEntity`s dbNodes is empty")
        }
        return saveToDb()
    }

    private suspend fun saveToDb(): Boolean {
        var id = saveGameEntityToDb()
        // An id of zero or less counts as a failed insert, so no nodes are written.
        if (id <= 0) {
            return false
        }
        return saveGameNodeToDb(id)
    }

    private suspend fun saveGameEntityToDb(): Long {
        return gameDao.insertGame(Game)
    }

    private suspend fun saveGameNodeToDb(dbGameId: Long): Boolean {
        this.Game.dbNodes?.forEach { gn ->
            gn.gameDbId = dbGameId
        }
        var success = false
        var ints = gameDao.insertGameNode(this.Game.dbNodes!!)
        // Success only if the node insert returned a non-empty result.
        if (!ints.isNullOrEmpty()) {
            success = true
        }
        return success
    }

    suspend fun updateNodes(from: Int, toIndex: Int): Boolean {
        if (Game.dbNodes == null) {
            return false
        }
        // toIndex is inclusive and capped at the list end, e.g. size 10, from 3, toIndex 20 gives
        // nodes 3 to 9.
        val sl = Game.dbNodes!!.subList(from, min(toIndex + 1, Game.dbNodes!!.size))
        sl.forEach {
            // Only the first update sets opTime; later ones keep it.
            if (it.opTime == 0L){
                it.opTime = System.currentTimeMillis()
            }
        }
        gameDao.updateGameNode(sl)
        return true
    }

    suspend fun updateNode(dbNode: DbGameNodeItem): Boolean {
        dbNode.opTime = System.currentTimeMillis()
        val gson = Gson()
        if (dbNode.questionItem != null) {
            // The question is stored as JSON in associationInfo alongside the node update.
            dbNode.associationInfo = gson.toJson(dbNode.questionItem)
        }
        gameDao.updateGameNode(listOf(dbNode))
        return true
    }

    suspend fun complete():Boolean{
        // Marks the last node as the current pace node, saves it, then sets game status 1 and
        // saves the game.
        val dbNode = Game.dbNodes!!.last()
        dbNode.isPaceNode=1
        dbNode.nodeStatus=1
        updateNode(dbNode)
        Game.status=1
        gameDao.updateGame(Game)
        return true
    }

}
