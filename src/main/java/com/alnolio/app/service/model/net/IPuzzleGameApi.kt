/*
 * Declares Retrofit calls for a puzzle game: initPuzzleGame runs a setup step, startPuzzleGame
 * fetches the puzzle group, endPuzzleGame reports completion and returns a PuzzleGameResult, and
 * getPuzzlePrize claims the reward. queryRank, myCompleteProgress and gameRecords read the weekly
 * ranking, completed puzzles and game history. Only gameRecords is form-encoded, so each map entry
 * becomes a separate form field. Every path is relative to the base URL's path.
 */
package com.alnolio.app.service.model.net

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.PuzzleGameResult
import com.alnolio.app.service.entity.GameRecordItem
import com.alnolio.app.service.entity.PuzzleGroupInfo
import com.alnolio.app.service.entity.PuzzleInitInfo
import com.alnolio.app.service.entity.PuzzleProgressInfo
import com.alnolio.app.service.entity.PuzzleWeekRankInfo
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IPuzzleGameApi {


    //拼图前置接口
    @POST("sm/userFunction/smallGamePuzzleInit")
    suspend fun initPuzzleGame(@Body map: Map<String, String>): BaseResult<PuzzleInitInfo>

    //拼图详情
    @POST("sm/userFunction/getSmallGamePuzzleDetailV2")
    suspend fun startPuzzleGame(): BaseResult<PuzzleGroupInfo>


    //拼图完成
    @POST("sm/userFunction/smallGamePuzzleEndV2")
    suspend fun  endPuzzleGame(@Body map: Map<String, String>): BaseResult<PuzzleGameResult>

    //领取拼图奖励
    @POST("sm/userFunction/puzzleSendPrize")
    suspend fun getPuzzlePrize(@Body map: Map<String, String>): BaseResult<Any>

    //本周拼图排行榜
    @POST("sm/userFunction/puzzleRank")
    suspend fun queryRank(): BaseResult<PuzzleWeekRankInfo>

    //我完成的记录
    @POST("sm/userFunction/puzzleCompleteList")
    suspend fun myCompleteProgress(): BaseResult<List<PuzzleProgressInfo>>

    /**
     * 游戏记录
     */
    @FormUrlEncoded
    @POST("sm/userFunction/getGameRecordPage")
    suspend fun gameRecords(@FieldMap map: Map<String, String>): BaseResult<List<GameRecordItem>>
}
