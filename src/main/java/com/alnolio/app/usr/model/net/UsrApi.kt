/*
 * Declares user-profile calls for invitation binding, extended archive updates, the user's own
 * info, option lists for an extended field, past integral applications and appeals, and IP area
 * lookup; usrNetApi builds them through RemoteApi on the web host by default.
 */
package com.alnolio.app.usr.model.net

import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.data.entity.IPArea
import com.melrovan.commonlib.data.usr.ReqUserExtend
import com.melrovan.commonlib.data.usr.UserExtendOptionInfo
import com.melrovan.commonlib.data.usr.UserMineInfo
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.model.integrals.IntegralRecord
import com.melrovan.core.network.RemoteApi
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UsrApi {

    @POST("api/user/invitationCode/binding")
    suspend fun bindInvitationCode(@Body map: Map<String, String>): BaseResult<String>

    @POST("sm/user/updateArchives")
    suspend fun updateUsrExtend(@Body req: ReqUserExtend): BaseResult<String>

    /**
     * Callers that pass nothing send rp_empty_form=1 as a form field.
     */
    @FormUrlEncoded
    @POST("app/user/infoV2")
    suspend fun queryUsrInfo(@Field("rp_empty_form") rp: String = "1"): BaseResult<UserMineInfo>

    @FormUrlEncoded
    @POST("sm/nacos/getNacosChoiceValue") //用户拓展字段对应属性
    suspend fun getExtendOption(@Field("key") key: String): BaseResult<UserExtendOptionInfo>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL, unlike the relative paths beside it.
     */
    @FormUrlEncoded
    @POST("/sm/group/intergral/integralApplyList")    // 历史申诉和申请记录
    suspend fun getIntegralApplyRecord(@FieldMap map: Map<String, String>): BaseResult<List<IntegralRecord>>

    @GET("api/getIpRegin")
    suspend fun getIPArea(@QueryMap map: Map<String, String>): BaseResult<IPArea>
}

fun usrNetApi(baseUrl: String = UrlConfig.apiHostWeb): UsrApi {
    return RemoteApi.getApi(UsrApi::class.java, baseUrl)
}
