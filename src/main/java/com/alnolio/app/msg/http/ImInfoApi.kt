/*
 * Retrofit interface that posts a form to sm/user/getImInfo and returns a BaseResult of UserVo;
 * Retrofit requires form-encoded calls to have a field, so the defaulted one keeps the body
 * non-empty.
 */
package com.alnolio.app.msg.http

import com.melrovan.commonlib.http.model.BaseResult
import com.alnolio.app.msg.bean.UserVo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ImInfoApi {
    @FormUrlEncoded
    @POST("sm/user/getImInfo")
    suspend fun fetchImToken(
        @Field("rp_empty_form") placeholder: String = "1",
    ): BaseResult<UserVo>
}
