/*
 * Loads the current user's stored game with its nodes, failing with a query-kind GameError when a
 * game row exists without nodes; a null result means no stored game.
 */
package com.alnolio.app.service.feature.fdpath

import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.service.model.db.entity.GameWithNode
import com.alnolio.app.service.model.db.gameDao

/**
 * 查询本地 sqlite 中得游戏数据
 */
suspend fun queryGameFromDb(): Result<GameWithNode?> {
    return runCatching {
        val game = gameDao.queryGame(userApi.usrId())
        if (game?.game != null && game.nodes.isNullOrEmpty()) {
            // 游戏存在但节点缺失，说明本地数据已损坏
            throw GameError.takeInQuery(
                "game_db_error_query", "本地游戏数据损坏: 游戏存在但节点数据缺失"
            )
        }
        game
    }
}
