/*
 * Converts a network response into a stored game entity. It returns null for a null response or
 * one without exactly 102 contents. Each content becomes a node created with 0L, and the entity
 * gets the current user id. The comma-separated nums become running totals that mark pace nodes.
 * The first node always ends up as a pace node with status 1.
 */
package com.alnolio.app.service.feature.sgame.opt

import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.entity.GameResponse
import com.alnolio.app.service.model.db.entity.DbGameEntity
import com.alnolio.app.service.model.db.entity.DbGameNodeItem

/**
 * 描述 用于将网络请求的轻量对象数据转换为数据库数据;
 */
class GameNet2DbAdapter : GameDataAdapter<GameResponse?, DbGameEntity?>() {

    override fun adaptData(from: GameResponse?): DbGameEntity? = adaptDb(from)

    @Throws(GameException::class)
    private fun adaptDb(from: GameResponse?): DbGameEntity? {
        //数据校验
        LogUtils.i("start adapter game")

        if (!checkEntity(from)) {
            return null
        }
        LogUtils.i("1")
        val entity = DbGameEntity.parse(from!!)
        val gameNodes = mutableListOf<DbGameNodeItem>()

        LogUtils.i("2")
        from.contents.forEach { content ->
            gameNodes.add(DbGameNodeItem.create(content, 0L))
        }
        LogUtils.i("3")
        entity.usrId = userApi.usrId()

        // Every comma-separated piece must parse as an Int, because toInt throws
        // NumberFormatException otherwise.
        val nums = from.nums.split(",").map { it.toInt() }

        LogUtils.i("4")
        val positions = nums.toIntArray()
        LogUtils.i("nums:$nums", "paces:${positions.toList()}")

        if (positions.isEmpty()) {
            throw GameException(GameException.NODE_EMPTY)
        }
        LogUtils.i("5")

        // The steps become cumulative positions. For example, nums "3,5,4" turn into positions 3,
        // 8 and 12.
        repeat(positions.size - 1) {
            //将每点pace收集，而每个pace并非服务器返回的nums的一条数据，而是递增的数据;
            positions[it + 1] += positions[it]
        }
        LogUtils.i("6")
        positions.forEach {
            // Positions past the last index are clamped, so any total of 102 or more marks node
            // 101.
            gameNodes[it.coerceAtMost(gameNodes.size - 1)].isPaceNode = 1
        }
        // Node 0 is marked as a pace node and as the current node, whatever nums contains.
        gameNodes[0].apply {
            this.isPaceNode = 1
            nodeStatus = 1
        }

        entity.dbNodes = gameNodes
        // Logs the pace flags as one digit per node.
        StringBuilder().apply {
            gameNodes.forEach {
                this.append(it.isPaceNode)
            }
            LogUtils.i("builder pace:$this")
        }


        return entity
    }

    private fun checkEntity(from: GameResponse?): Boolean {
        if (from == null) {
            return false
        }
        if (from.contents.size != GameDb2MapAdapter.TOTAL_NODE_SIZE) {
            LogUtils.i("error content size:${from.contents.size}")
            return false
        }
        return true
    }
}
