/*
 * Declares the Retrofit endpoints for the match-three game: start, end-and-submit, weekly rank,
 * weekly task list and task claim. All of them are suspend POST calls whose payload comes wrapped
 * in BaseResult.
 */
package com.alnolio.app.service.feature.sheep

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import com.alnolio.app.service.entity.PuzzleWeekRankInfo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A shared top-level SheepApi instance from RemoteApi, aimed at the apiHostWeb host.
 */
val api = RemoteApi.getApi(SheepApi::class.java, apiHostWeb)

/**
 * The claim call sends taskId as a form field. Submit and the task list send JSON bodies, and the
 * rest send no body.
 */
interface SheepApi {

    /**游戏开始
     */
    @POST("/sm/userFunction/matchThreeStart")
    suspend fun fetchGameData(): BaseResult<SheepBean>


    /**
     * 游戏结束
     */
    @POST("/sm/userFunction/matchThreeEnd")
    suspend fun gameSubmit(@Body params: SheepSubmitBean): BaseResult<SheepCompleteResp>

    /**奖励排行榜
     */
    @POST("/sm/userFunction/matchThreeRank")
    suspend fun fetchRankList(): BaseResult<PuzzleWeekRankInfo>

    /**游戏周奖励列表
     */
    @POST("/sm/userFunction/getGameTask")
    suspend fun fetchWeeklyReward(@Body body:Map<String, @JvmSuppressWildcards Any>): BaseResult<List<WeeklyRewardResp>>

    /**周任务奖励
     */
    @FormUrlEncoded
    @POST("/sm/userFunction/receiveGameTask?")
    suspend fun acquireReward(@Field("taskId") taskId:String): BaseResult<Boolean>



}
