/*
 * Retrofit service for reading and submitting auto-exchange settings; both calls use POST and
 * return AutoConvertResp wrapped in BaseResult.
 */
package com.alnolio.app.feature.applyintegral.model

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import retrofit2.http.Body
import retrofit2.http.POST

interface AutoConvertApi {

    @POST("/sm/group/intergral/autoExchangeDetail")
    suspend fun detail(): BaseResult<AutoConvertResp>

    @POST("/sm/group/intergral/applyAutoExchange")
    suspend fun apply(@Body data: Map<String, @JvmSuppressWildcards Any>): BaseResult<AutoConvertResp>
}

val autoConvertApi = RemoteApi.getApi(
    AutoConvertApi::class.java,
    apiHostWeb
)
