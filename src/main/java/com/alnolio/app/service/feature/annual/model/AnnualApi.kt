/*
 * Declares two suspending POST calls, one loading the annual report data and one claiming its
 * reward, plus a shared client built against apiHostWeb.
 */
package com.alnolio.app.service.feature.annual.model

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import retrofit2.http.POST

interface AnnualApi {
    @POST("/yearEnd/detail")
    suspend fun fetchAnnualReport(): BaseResult<AnnualDataResp>

    @POST("/yearEnd/receive")
    suspend fun acquireReward(): BaseResult<Boolean>
}

val annualApi = RemoteApi.getApi(AnnualApi::class.java, apiHostWeb)
