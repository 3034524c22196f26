/*
 * Turns a stored game entity into a map entity made of pages of nodes. adaptData returns null when
 * there is no entity or no stored nodes. Otherwise it prepares the shared game resources, then
 * wraps each stored node in a GameNodeItem: it first parses the node's question with the one
 * shared Gson, then picks a bitmap by node type and sets the pace state. The node list is then cut
 * into pages of PER_MAP_NODE_SIZXE nodes. Resource preparation runs before any node bitmap is
 * fetched.
 */
package com.alnolio.app.service.feature.sgame.opt

import com.google.gson.Gson
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.service.entity.GameMapEntity
import com.alnolio.app.service.entity.GameMapItem
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.feature.sgame.GameResourceUtil
import com.alnolio.app.service.model.db.entity.DbGameEntity
import com.alnolio.app.service.model.db.entity.DbGameNodeItem

/**
 * 描述  db entity 转 map entity
 */
class GameDb2MapAdapter : GameDataAdapter<DbGameEntity?, GameMapEntity?>() {

    @Throws(GameException::class)
    override fun adaptData(from: DbGameEntity?): GameMapEntity? {

        // The non-null assertion on dbNodes below depends on this check rejecting a null or empty
        // node list.
        if (from == null || from.dbNodes.isNullOrEmpty()) {
            return null
        }
        GameResourceUtil.prepareResource(topActivity())
        return GameMapEntity(createMapData(dbNodeParse(from.dbNodes!!)))
    }

    //生成map
    private fun createMapData(gameNodes: MutableList<GameNodeItem>): MutableList<GameMapItem> {
        // This is ceiling division. For example, 102 nodes give 102 / 13 = 7 with remainder 11, so
        // there are 8 maps.
        val mapNum = if (gameNodes.size % PER_MAP_NODE_SIZXE == 0) {
            gameNodes.size / PER_MAP_NODE_SIZXE
        } else {
            gameNodes.size / PER_MAP_NODE_SIZXE + 1
        }
        val mapItems = mutableListOf<GameMapItem>()
        repeat(mapNum) { currentMap ->
            val mapItem = GameMapItem()
            val mapContentsList = mutableListOf<GameNodeItem>()
            val start = PER_MAP_NODE_SIZXE * currentMap
            // The end index is clamped to the list size. With 102 nodes the last map covers
            // indices 91 to 101, which is 11 nodes.
            val end = (PER_MAP_NODE_SIZXE * (currentMap + 1)).coerceAtMost(gameNodes.size)
            // The sublist is copied into a new list, so the page keeps none of the view onto
            // gameNodes.
            mapContentsList.addAll(gameNodes.subList(start, end))
            mapItem.setContents(mapContentsList.toTypedArray())
            mapItems.add(mapItem)
        }
        return mapItems
    }

    /**
     * One Gson instance is reused to parse the question of every node.
     */
    private val questionParseGs = Gson()

    /**
     * db node 转 node，解析资源
     */
    private fun dbNodeParse(dbGameNodeItems: List<DbGameNodeItem>): MutableList<GameNodeItem> {

        return dbGameNodeItems.map { dbNode ->
            val node = GameNodeItem()
            node.nodeContent = dbNode
            // The question is parsed before the resource step because, for ANSWER nodes, that step
            // calls isSingleOption on this node.
            fetchQuestionForNode(node)
            fetchResourceForNode(node)

            return@map node
        }.toMutableList()
    }

    /**
     * 为node 加资源
     */
    private fun fetchResourceForNode(nodeItem: GameNodeItem) {

        val nodeContent = nodeItem.nodeContent

        when (nodeContent.type) {
            "START" -> {
                nodeItem.resource = GameResourceUtil.startNodeBmp()
            }
            "END" -> {
                nodeItem.resource = GameResourceUtil.endNodeBmp()
            }
            "NO_PRICE" -> {
                nodeItem.resource = GameResourceUtil.normalNodeBmp()
            }
            "INTEGRAL" -> {
                nodeItem.resource = GameResourceUtil.integralNodeBmp()
            }
            "ANSWER" -> {
                nodeItem.resource =
                    if (nodeItem.isSingleOption()) GameResourceUtil.singleOptionNodeBmp() else GameResourceUtil.mulOptionNodeBmp()

            }
            else -> {
                nodeItem.resource = GameResourceUtil.normalNodeBmp()
            }
        }

        // nodeStatus 2 calls overPace and 1 calls onPace. Any other status leaves the node's pace
        // state unchanged.
        if (nodeContent.nodeStatus == 2) {
            nodeItem.overPace()
        }

        if (nodeContent.nodeStatus == 1) {
            nodeItem.onPace()
        }

    }

    /**
     * 为node 解析question
     */
    private fun fetchQuestionForNode(nodeItem: GameNodeItem) {
        nodeItem.nodeContent.createQuestion(questionParseGs)

    }

    /**
     * GameNet2DbAdapter uses TOTAL_NODE_SIZE to reject responses whose content count is not
     * exactly 102.
     */
    companion object {

        //每张map的node数量
        const val PER_MAP_NODE_SIZXE = 13

        //共有多少个
        const val TOTAL_NODE_SIZE = 102
    }
}
