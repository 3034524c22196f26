/*
 * Declares one form-encoded Retrofit POST that returns ImUserInfo wrapped in BaseResult.
 */
package com.alnolio.app.chat.data.remote

import com.melrovan.commonlib.http.model.BaseResult
import com.alnolio.app.chat.data.ImUserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ImInfoApi {

    @FormUrlEncoded
    @POST("sm/user/getImInfo")
    suspend fun fetchImToken(
        @Field("rp_empty_form") placeholder: String = "1"
    ): BaseResult<ImUserInfo>
}
