/*
 * Holds a game's GameMapEntity, GameResponse and DbGameEntity. getId falls back to an empty
 * string, and complete sets the row's status to 1.
 */
package com.alnolio.app.service.feature.sgame

import com.alnolio.app.service.entity.GameMapEntity
import com.alnolio.app.service.entity.GameResponse
import com.alnolio.app.service.model.db.entity.DbGameEntity

class GameEntity {
    var game: GameMapEntity?=null
    var rep: GameResponse? = null
    var db: DbGameEntity? = null
    fun getId(): String {
        return db?.id ?: ""
    }

    fun complete() {
        db?.status = 1
    }
}
