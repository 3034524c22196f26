/*
 * Declares the claw-machine calls as Retrofit suspend functions that return BaseResult. History
 * posts a map body. A claw attempt posts a map body and sends payPassword as a header. Detail
 * passes the id as a query. The prize lookup posts form fields.
 */
package com.alnolio.app.service.feature.clawmachine.model

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.PrizeBean
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths that start with a slash resolve from the host root, while the prize lookup path resolves
 * relative to the base URL.
 */
interface ClawApi {

    /**
     * 查询抓娃娃记录
     */
    @POST("/api/catchDoll/catchDollHistory")
    suspend fun clawHistory(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<List<ClawRecordItem>>

    /**
     * 抓取
     */
    @POST("/api/catchDoll/catchDollExtraction")
    suspend fun claw(
        @Header("payPassword") payPassword: String,
        @Body params: Map<String, @JvmSuppressWildcards String>,
    ): BaseResult<ClawResult>

    /**
     * 抓娃娃机详情
     */
    @POST("/api/catchDoll/catchDollInfo")
    suspend fun fetchDetail(@Query("id") flipId: String): BaseResult<ClawDetailRsp>

    /**
     * 查询奖品领取信息
     */
    @FormUrlEncoded
    @POST("sm/userFunction/getPuzzleGiftReceived")
    suspend fun fetchPrizeAcquireInfo(
        @FieldMap params: Map<String, @JvmSuppressWildcards String>,
    ): BaseResult<PrizeBean>
}
