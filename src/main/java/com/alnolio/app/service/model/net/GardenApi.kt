/*
 * Declares one form-encoded Retrofit call that posts a key field and returns GardenOpenInfo; its
 * leading slash resolves the path from the host root.
 */
package com.alnolio.app.service.model.net

import com.melrovan.commonlib.http.model.BaseResult
import com.alnolio.app.service.entity.GardenOpenInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GardenApi {

    /**
     * 检查浇水是否开启
     */
    @FormUrlEncoded
    @POST("/sm/nacos/getNacosChoiceValue")
    suspend fun queryOpens(@Field("key") key: String): BaseResult<GardenOpenInfo>
}
