/*
 * Declares two POST endpoints: getExampleImage sends its map as form fields and returns a string,
 * while integralApply sends its map as the request body.
 */
package com.alnolio.app.usr.model.net

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IntegralApi {

    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    suspend fun getExampleImage(@FieldMap map: Map<String, String>): BaseResult<String>

    @POST("sm/group/intergral/integralApply")
    suspend fun integralApply(@Body map: Map<String, String>): BaseResult<Any>
}
