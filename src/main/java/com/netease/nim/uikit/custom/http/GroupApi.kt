/*
 * Coroutine Retrofit API: a suspend call, used from a coroutine, posts form fields and returns one
 * BaseResult<MyGroupVo> for the group list.
 */
package com.netease.nim.uikit.custom.http

import com.melrovan.commonlib.data.entity.MyGroupVo
import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GroupApi {
    @FormUrlEncoded
    @POST("sm/group/getMyGroupList")
    suspend fun queryGroupList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>):BaseResult<MyGroupVo>
}
