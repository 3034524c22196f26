/*
 * Retrofit suspend calls for surprise boxes, each wrapped in BaseResult: one fetches a detail id,
 * one loads the detail for an id sent as a query parameter, and one posts a form key to read a map
 * of boolean switches.
 */
package com.alnolio.app.mall.feature.surprisebox

import com.melrovan.commonlib.http.model.BaseResult
import com.alnolio.app.mall.feature.surprisebox.model.SurpriseBoxResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface SurpriseBoxApi {

    @POST("/api/blindBox/getBlindBoxDetailId")
    suspend fun fetchId(): BaseResult<String>

    @POST("/api/blindBox/blindBoxDetail")
    suspend fun fetchDetail(@Query("blindBoxDetailId") blindBoxDetailId: String): BaseResult<SurpriseBoxResp>

    //查询游戏开关
    @FormUrlEncoded
    @POST("sm/nacos/getNacosChoiceValue")
    suspend fun queryGameOpen(@Field("key") key: String): BaseResult<Map<String, Boolean>>
}
