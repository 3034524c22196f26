/*
 * Wraps a stored game node together with its current display resource and its parent map item. The
 * type checks delegate to nodeContent or to its question item. onPace and overPace swap resource
 * for one of its linked variants through changeResourceStatus. resource and nodeContent are
 * lateinit, so both must be assigned before any method here is called.
 */
package com.alnolio.app.service.entity

import com.alnolio.app.service.feature.sgame.ResourceNode
import com.alnolio.app.service.model.db.entity.DbGameNodeItem

class GameNodeItem {

    lateinit var resource: ResourceNode

    // 父容器
    var parent: GameMapItem? = null

    lateinit var nodeContent: DbGameNodeItem

    val nodeQuestion: NodeQuestionItem?
        get() = nodeContent.questionItem

    fun isNormal(): Boolean {
        return this.nodeContent.isNormal()
    }

    fun isIntegral(): Boolean {
        return this.nodeContent.isIntegral()
    }

    fun isQuestion(): Boolean {
        return nodeQuestion != null
    }

    fun isSingleOption(): Boolean {
        if (isQuestion()) {
            // nodeQuestion is a getter and is read again here, but isQuestion has just shown it is
            // not null.
            if (nodeQuestion!!.isSingle) {
                return true
            }
        }
        return false
    }

    fun isEnd(): Boolean {
        return this.nodeContent.isEND()
    }

    /**
     * 当前处于该可走节点上
     */
    fun onPace() {
        changeResourceStatus(1)
    }

    /**
     * 完成可走节点
     */
    fun overPace() {
        // Only nodes whose isPaceNode is 1 turn dark once passed; every other node goes back to
        // its normal resource.
        if (nodeContent.isPaceNode == 1) {
            changeResourceStatus(2)
        } else changeResourceStatus(0)
    }

    private fun changeResourceStatus(status: Int) {
        // Without a relation, or without a resource for the chosen state, the current resource is
        // kept as it is.
        val relation = this.resource.relation ?: return
        val target = when (status) {
            1 -> {
                relation.lightResource
            }
            2 -> {
                relation.darkResource
            }
            else -> {
                relation.normalResource
            }
        }
        if (target != null) {
            this.resource = target
        }
    }
}
