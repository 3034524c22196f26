/*
 * Declares two Retrofit calls for a flip-prize draw: one reads its detail, the other submits a
 * draw with the pay password as a header and the map as the request body.
 */
package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.FlipRaffleDetail
import com.melrovan.data.model.FlipRaffleResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FlipRaffleApi {

    @POST("sm/groupFunction/flipPrizeInfo")
    suspend fun queryFlipRaffleDetail(
    ): BaseResult<FlipRaffleDetail>

    @POST("sm/groupFunction/flipPrizeExtraction")
    suspend fun takeRaffle(
        @Header("payPassword") pwd: String,
        @Body map: Map<String, String>
    ): BaseResult<FlipRaffleResult>
}
