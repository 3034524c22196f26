/*
 * Declares a grade-based upgrade reward query and a share post; highSchoolRewardNetApi builds the
 * service through RemoteApi, on the web host unless another base URL is given.
 */
package com.alnolio.app.usr.model.net

import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import com.alnolio.app.usr.entity.HighSchoolRewardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HighSchoolRewardApi {

    @GET("/sm/userFunction/upgradeRewardDetail")
    suspend fun getHighSchoolRewardList(
        @Query("gradeId") gradeId: String
    ): BaseResult<HighSchoolRewardResponse>

    @POST("/api/raffle/share")
    suspend fun shareNormalActive(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResult<Any>
}

fun highSchoolRewardNetApi(
    baseUrl: String = UrlConfig.apiHostWeb
): HighSchoolRewardApi {
    return RemoteApi.getApi(HighSchoolRewardApi::class.java, baseUrl)
}
