/*
 * Retrofit endpoints for points exchange: a form-encoded item-list query built from
 * caller-supplied fields, and a bodiless check of whether flipping is enabled.
 */
package com.alnolio.app.mall.feature.integralexchange

import com.melrovan.commonlib.http.model.BaseResult
import com.alnolio.app.mall.feature.integralexchange.data.FlipOpenBean
import com.alnolio.app.mall.feature.integralexchange.data.IntegralExchangeListBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IntegralExchangeApi {

    /** 获取积分兑换列表 */
    @FormUrlEncoded
    @POST("api/item/exchangeItemList")
    suspend fun exchangeItemList(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>,
    ): BaseResult<List<IntegralExchangeListBean>>

    /** 翻牌功能是否开启 */
    @POST("sm/groupFunction/flipPrizeIsEnable")
    suspend fun flipOpenStatue(): BaseResult<FlipOpenBean>
}
