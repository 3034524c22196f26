/*
 * Declares the Retrofit endpoint that POSTs to fetch the splash video list.
 */
package com.alnolio.app.service.feature.openscreen

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.POST

interface SplashApi {
    @POST("/splash/list")
    suspend fun fetchVideoList(): BaseResult<SplashCacheBean>
}
