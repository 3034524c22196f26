/*
 * Declares the login, verification-code, nickname, password-reset and group-join calls; loginApi
 * builds them through RemoteApi, on the web host unless another base URL is given. Form-encoded
 * methods send their maps as separate form fields.
 */
package com.alnolio.app.usr.model.net

import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.LoginResponseBean
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    @POST("api/user/mobileRegLogin")
    suspend fun loginByPwd(
        @Body body: LoginRequestBody
    ): BaseResult<LoginResponseBean>

    @POST("api/user/mobileRegLogin")
    suspend fun loginNew(
        @Body body: LoginRequestBody
    ): BaseResult<LoginResponseBean>

    @FormUrlEncoded
    @POST("app/phone/code")
    suspend fun reqVerifyForLogin(@FieldMap req: Map<String, String>): BaseResult<String>

    @FormUrlEncoded
    @POST("app/codeCheck")
    suspend fun checkCode(@FieldMap map: Map<String, String>): BaseResult<Any>

    @FormUrlEncoded
    @POST("app/user/setting/submitV2")
    suspend fun setNickName(
        @FieldMap map: Map<String, String>,
    ): BaseResult<String>

    @FormUrlEncoded
    @POST("app/password/reset")
    suspend fun resetPwd(@FieldMap map: Map<String, String>): BaseResult<Any>


    /**
     * Uses the same path as loginByPwd and loginNew, but the body is a plain map, so whatever
     * field names the caller puts in it are sent.
     */
    @POST("api/user/mobileRegLogin")
    suspend fun login(@Body body: Map<String, String>): BaseResult<LoginResponseBean>


    /**
     * encoded = true tells Retrofit the map values are already URL-encoded, so callers must encode
     * them first or reserved characters go out raw.
     */
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroup")
    suspend fun applyJoinGroup(@FieldMap(encoded = true) map: Map<String, String>): BaseResult<Boolean>
}

fun loginApi(baseUrl: String = UrlConfig.apiHostWeb): LoginApi {
    return RemoteApi.getApi(LoginApi::class.java, baseUrl)
}
