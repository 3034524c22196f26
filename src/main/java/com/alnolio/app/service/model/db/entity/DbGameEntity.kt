package com.alnolio.app.service.model.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.alnolio.app.service.entity.GameResponse

/**
 * db游戏信息
 * @property id String
 * @property daySequenceGameNum Int
 * @property dayUserGameNum Int
 * @property nums String
 * @property smallGameNum String
 * @property usrId String
 * @property status
 * @constructor
 */
@Entity(tableName = "game")
data class DbGameEntity(
    val id: String,
    val daySequenceGameNum: Int, //当天楼时机排序
    val dayUserGameNum: Int,   //当天楼时机对应游戏用户的累加游戏排序
    val nums: String,
    val smallGameNum: String,

    /**
     * 当前用户游戏本地用
     */
    var usrId: String = "",

    /**
     * 当前游戏状态，用来判断游戏异常
     */
    var status: Int = 0,
) {

    companion object {
        /**
         * usrId stays empty, status stays 0 and dbId stays 0 so insert assigns one. Set usrId
         * before saving, or queryGame, which filters by usrId, will not find the game.
         */
        fun parse(entity: GameResponse): DbGameEntity = DbGameEntity(
            entity.id,
            entity.daySequenceGameNum,
            entity.dayUserGameNum,
            entity.nums,
            entity.smallGameNum
        )
    }

    /**
     * 本地db id
     */
    @PrimaryKey(autoGenerate = true)
    var dbId: Long = 0L

    /**
     * 当前游戏节点信息
     */
    @Ignore
    var dbNodes: MutableList<DbGameNodeItem>? = null

    /**
     * 已走过的步数对应节点
     *
     */
    @Deprecated(message = "没啥用")
    var stepPaces: String = ""
}
