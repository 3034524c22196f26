/*
 * Declares suspend Retrofit calls for member-day activities, draws and draw records, the point
 * balance and point exchanges, a singles-day draw detail, sharing and the holiday-month lookup;
 * every reply comes wrapped in BaseResult.
 */
package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.CheckMemberDayResult
import com.melrovan.data.model.IntergralGoodsDetail
import com.melrovan.data.model.MemberDayDetailInfo
import com.melrovan.data.model.MemberDayRaffleResult
import com.melrovan.data.model.NormalActivityInfo
import com.melrovan.data.model.NovemberElevenInfo
import com.melrovan.data.model.RaffleWinnerItem
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths that start with a slash resolve from the host root and ignore any path in the base URL,
 * while the others are appended to it.
 */
interface MemberDayApi {
    // 查询会员日今天是否开启活动
    @GET("/memberDay/isMemberDay")
    suspend fun checkMemberDay(): BaseResult<CheckMemberDayResult>

    @GET("memberDay/getActivityDetail")
    suspend fun getActivityDetail(@Query("activityId") id: String?): BaseResult<NormalActivityInfo>


    /**
     * The pay password goes in a header and the map goes as url-encoded fields; Retrofit rejects
     * null map values.
     */
    @FormUrlEncoded
    @POST("api/item/exchangeCoupon")
    suspend fun covertStudyCoupon(@Header("payPassword") payPassword: String,@FieldMap map: Map<String, String>): BaseResult<Int>


    @GET("memberDay/getMemberDayDetail")
    suspend fun queryMemberDayDetail(@QueryMap  map: Map<String, String>): BaseResult<MemberDayDetailInfo>

    @FormUrlEncoded
    @POST("memberDay/draw")
    suspend fun actionRaffle(@Header("payPassword") pwd: String, @FieldMap map: Map<String, String>): BaseResult<MemberDayRaffleResult>


    @GET("memberDay/drawRecord")
    suspend fun raffleApplyList(@QueryMap  map: Map<String, String>): BaseResult<List<RaffleWinnerItem>>


    /**
     * JvmSuppressWildcards keeps the value type as plain Any. Without it Kotlin emits a wildcard
     * type, which Retrofit refuses, while maps with final String values need no annotation.
     */
    @POST("/api/raffle/share")
    suspend fun shareNormalActive(@Body  map: Map<String, @JvmSuppressWildcards Any>): BaseResult<Any>

    // 查询双11抽奖状态
    @GET("singlesDay/getDetail")
    suspend fun queryNovemberEleven(): BaseResult<NovemberElevenInfo>

    // 查询积分
    @POST("sm/group/intergral/myIntegral")
    suspend fun queryScore(): BaseResult<String>

    // 积分兑换信息
    @FormUrlEncoded
    @POST("api/item/exchangeItem")
    suspend fun exchangeDetail(@FieldMap map: Map<String, String>): BaseResult<IntergralGoodsDetail>

    /**
     * Calls the same endpoint as ApiStore.checkChristmasOpen, but the type allows a null string
     * result.
     */
    @POST("/ChristmasMonth/getChristmasMonthId")
    suspend fun checkChristmasOpen(): BaseResult<String?>

}
