/*
 * Holds one map item's array of nodes, which must be set through setContents before obtainContents
 * is read.
 */
package com.alnolio.app.service.entity

class GameMapItem {
    /**
     * Reading it before setContents throws UninitializedPropertyAccessException.
     */
    private lateinit var nodeContents: Array<GameNodeItem>

    fun setContents(items: Array<GameNodeItem>) {
        this.nodeContents = items
    }

    fun obtainContents() = nodeContents
}
