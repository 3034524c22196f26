/*
 * Declares the Retrofit suspend endpoints for the card-collection event, daily sign-in, banners
 * and score tasks; every call returns a BaseResult whose payload may be null.
 */
package com.alnolio.app.mall.feature.active.festival.model

import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * FestivalApi
 * 节日数据接口
 */
interface FestivalApi {

    @POST("/api/cardCollection/before")
    suspend fun checkOpen(): BaseResult<FestivalOpenRsp?>

    /**
     * Although these are POST calls, the activity id travels in the query string, so the body
     * stays empty; the draw, synthesize, browse and share-id calls work the same way.
     */
    @POST("/api/cardCollection/detail")
    suspend fun detail(@Query("id") id: String): BaseResult<FestivalDetailRsp?>

    @POST("/api/cardCollection/draw")
    suspend fun fetchCard(@Query("id") id: String): BaseResult<FetchCardResult?>

    @POST("/api/cardCollection/synthesize")
    suspend fun mixCard(@Query("id") id: String): BaseResult<MixCardRsp?>

    @POST("/api/cardCollection/recordBrowse")
    suspend fun storeBrowse(@Query("id") id: String): BaseResult<Any?>

    @POST("/api/cardCollection/getShareId")
    suspend fun fetchShareId(@Query("id") id: String): BaseResult<String?>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path instead of
     * the host root.
     */
    @POST("api/user/signInfo")
    suspend fun getPunchInfo(): BaseResult<PunchInfoBean?>

    @POST("api/user/signIn")
    suspend fun punch(): BaseResult<String?>

    @GET("/sm/userFunction/bannerDetail")
    suspend fun getSquareBanner(@Query("location") location: String): BaseResult<List<DefaultActive>?>

    @FormUrlEncoded
    @POST("sm/group/intergral/getMoreIntegral")
    suspend fun scoreTask(@Field("accountId") accountId: String): BaseResult<ScoreTaskBean?>
}
