/*
 * Declares the fragrance hall endpoints: one POST fetches all detail records and another sets one
 * record's collect status by id. The shared fragranceApi instance is built against apiHostWeb.
 */
package com.alnolio.app.mall.feature.fragrancehall

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import retrofit2.http.POST
import retrofit2.http.Query

interface FragranceHallApi {

    @POST("/materialFragrance/getDetails")
    suspend fun detailList(): BaseResult<List<FragranceHallDetailRsp>>

    @POST("/materialFragrance/collect")
    suspend fun collect(
        @Query("id") id: String,         // 韵味ID
        @Query("collectStatus") collectStatus: Boolean         // true为收藏
    ): BaseResult<FragranceHallCollectRsp>
}

val fragranceApi: FragranceHallApi = RemoteApi.getApi(FragranceHallApi::class.java, apiHostWeb)
