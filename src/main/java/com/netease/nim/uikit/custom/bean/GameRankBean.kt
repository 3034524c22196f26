/*
 * Holds one leaderboard period's title, start and end times, last rank and entries, and is
 * Serializable.
 */
package com.netease.nim.uikit.custom.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameRankBean(
    val lastWeekRank: String?,// 最新一期游戏玩家期内排名位置
    val startTime: String,//排行榜开始时间时间点
    val endTime: String,//排行榜结束时间时间点
    val title: String,// 排行榜标题
    @SerializedName("puzzleRankInfoList")
        val rankInfoList: List<RankItemBean>,//排行榜列表 
) :Serializable{
    /**
     * This and the next accessor return the same list.
     */
    fun getPuzzleRankList() = rankInfoList
    
    fun getMatch3RankList() = rankInfoList
}
