/*
 * Pairs a game row with every game_node row whose gameDbId equals its dbId.
 */
package com.alnolio.app.service.model.db.entity

import androidx.room.Embedded
import androidx.room.Relation

class GameWithNode(
    @Embedded
    val game: DbGameEntity,

    @Relation(parentColumn = "dbId", entityColumn = "gameDbId")
    val nodes: List<DbGameNodeItem>
) {

}
