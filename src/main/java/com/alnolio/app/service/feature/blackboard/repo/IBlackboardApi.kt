/*
 * Declares the blackboard endpoints for Retrofit as suspend functions, each returning the server's
 * BaseResult wrapper. They cover hot and searched product lists, theme detail, creating and
 * deleting reports, image upload, voting, sharing, prize claims and user reports. Each method's
 * annotations choose how it sends data: form fields, query parameters, a JSON body or multipart
 * parts.
 */
package com.alnolio.app.service.feature.blackboard.repo

import com.melrovan.commonlib.bean.HotBuyInfo
import com.melrovan.commonlib.bean.SearchCommodityInfo
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.alnolio.app.service.entity.BlackboardPrizeStatus
import com.alnolio.app.service.feature.blackboard.model.BlackboardReport
import com.alnolio.app.service.feature.blackboard.model.VoteResult

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IBlackboardApi {
    /**
     * FormUrlEncoded with FieldMap sends each map entry as a form field.
     */
    @FormUrlEncoded
    @POST("api/item/getHotListV3")
    suspend fun hotBuyV3(@FieldMap map:Map<String,String>): BaseResult<HotBuyInfo>


    /**
     * The leading slash resolves the path from the host root, dropping any path in the base URL,
     * unlike the relative paths used elsewhere.
     */
    @GET("/api/blackboardReport/getTheme")
    suspend fun getThemeDetail(@Query("themeId") themeId: String): BaseResult<BlackBoardThemeInfo>

    @Headers(
        "Content-Type:application/json;charset=utf-8"
    )
    @POST("api/blackboardReport/user/createBlackboardReport")
    suspend fun reportBlackboard(@Body req: BlackboardReport): BaseResult<String>

    @FormUrlEncoded
    @POST("api/blackboardReport/user/deleteBlackboardReport")
    suspend fun deleteMyBlackboard(@FieldMap map: Map<String,String>): BaseResult<Any>

    //multipart/form-data
    @Multipart
    @POST("sm/upload/uploadImage")
    suspend fun uploadImage(@Part body: MultipartBody.Part, @Part("description") description: RequestBody? = null): BaseResult<String>

    /**
     * JvmSuppressWildcards keeps Any from turning into a wildcard type in the Java signature,
     * which Retrofit cannot convert.
     */
    @POST("api/blackboardReport/voteSend")
    suspend fun vote(@Body map: Map<String,@JvmSuppressWildcards Any>): BaseResult<VoteResult>

    @POST("api/blackboardReport/share")
    suspend fun shareActive(@Body map: Map<String,@JvmSuppressWildcards Any>): BaseResult<Any>

    /**
     * QueryMap puts each entry into the query string.
     */
    @GET("app/item/searchV2")
    suspend fun searchGoodsList(@QueryMap map: Map<String, String>):BaseResult<SearchCommodityInfo>

    @FormUrlEncoded
    @POST("sm/userFunction/getPuzzleGiftReceived")
    suspend fun applyPrize(@FieldMap map: Map<String, String>):BaseResult<BlackboardPrizeStatus>

    @FormUrlEncoded
    @POST("sm/relationship/accusationUser")
    suspend fun accusationUser(@FieldMap map: Map<String, String>):BaseResult<Any>


}
