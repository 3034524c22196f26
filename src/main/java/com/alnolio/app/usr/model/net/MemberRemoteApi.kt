/*
 * Declares two membership calls: a GET for the current membership details and a form POST that
 * claims a benefit. Both are reached through the companion's api property. Because the interface
 * is internal, it is not visible outside its module.
 */
package com.alnolio.app.usr.model.net

import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import com.alnolio.app.usr.feature.member.MembershipInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

internal interface MemberRemoteApi {


    @GET("api/memberBenefit/getDetails")
    suspend fun queryMembership(): BaseResult<MembershipInfo>

    @FormUrlEncoded
    @POST("api/memberBenefit/receive")
    suspend fun awardBenefit(@FieldMap map: Map<String, String>): BaseResult<Any>

    companion object {

        // A getter, so every access calls RemoteApi.getApi again with the host apiHostWeb
        // returns at that moment.
        val api get() = RemoteApi.getApi(MemberRemoteApi::class.java, apiHostWeb)

    }

}
