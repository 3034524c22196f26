/*
 * Retrofit declarations for the home page's remote calls: banners by location, the member-day
 * check, the exchange item list and a blackboard theme. Every method suspends and returns a
 * nullable BaseResult, so callers must handle a null response.
 */
package com.alnolio.app.home.homepage

import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.CheckMemberDayResult
import com.alnolio.app.mall.feature.integralexchange.data.IntegralExchangeListBean
import com.alnolio.app.msg.fragment.BlackBoardThemeResp
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {

    // 获取广告位
    @GET("/sm/userFunction/bannerDetail")
    suspend fun getHomeBanner(
        @Query("location") location: String
    ): BaseResult<List<DefaultActive>>?

    /**
     * 判断商店当天是否会员日
     */
    @GET("/memberDay/isMemberDay")
    suspend fun checkMemberDay(): BaseResult<CheckMemberDayResult>?


    /**
     * 获取兑换列表
     */
    @FormUrlEncoded
    @POST("api/item/exchangeItemList")
    suspend fun exchangeItemList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): BaseResult<List<IntegralExchangeListBean>>?

    // 黑板报
    @GET("/api/blackboardReport/getTheme")
    suspend fun getBlackBoardTheme(@Query("themeId") themeId: String): BaseResult<BlackBoardThemeResp>?

}
