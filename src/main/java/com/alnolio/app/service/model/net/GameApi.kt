/*
 * Declares Retrofit calls for a server-run small game: prepareGame starts it, stepPace or
 * stepPaceV2 sends each move, completeGame ends it with a CompleteInfo, and queryRank and
 * confirmGame read rankings and confirm by id. Each suspend call returns the decoded BaseResult
 * and throws on non-2xx responses. confirmGame's leading slash makes Retrofit resolve it from the
 * host root, and its gameId goes in the URL query, not a body.
 */
package com.alnolio.app.service.model.net

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.FindFragranceNode
import com.alnolio.app.service.entity.CompleteInfo
import com.alnolio.app.service.entity.GameRankInfo
import com.alnolio.app.service.entity.GameResponse
import com.alnolio.app.service.feature.fdpath.GamePlayStep
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 社区游戏api
 */
interface GameApi {

    /**
     *   准备游戏 ID 发给后端做准备
     */
    @POST("sm/userFunction/smallGameInit")
    suspend fun prepareGame(@Body map: Map<String, String>): BaseResult<GameResponse>

    /**
     *   发给后端做拨动一步
     */
    @POST("sm/userFunction/smallGamePlay")
    suspend fun stepPace(@Body map: Map<String, String>): BaseResult<FindFragranceNode>

    /**
     * Same endpoint as stepPace, but it sends a typed GamePlayStep, serialized by the Retrofit
     * converter, instead of a string map.
     */
    @POST("sm/userFunction/smallGamePlay")
    suspend fun stepPaceV2(@Body body: GamePlayStep): BaseResult<FindFragranceNode>

    /**
     *  游戏完结 [结束游戏 计算结果显示]
     */
    @POST("sm/userFunction/smallGameEnd")
    suspend fun completeGame(@Body map: Map<String, String>): BaseResult<CompleteInfo>


    /**
     * 排行榜查询
     */
    @POST("sm/userFunction/smallGameRanking")
    suspend fun queryRank(): BaseResult<GameRankInfo>

    //确认游戏
    @POST("/sm/userFunction/smallGameConfirm")
    suspend fun confirmGame(@Query("gameId") gameId: String): BaseResult<Boolean>
}
