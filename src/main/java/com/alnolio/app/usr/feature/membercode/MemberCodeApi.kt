package com.alnolio.app.usr.feature.membercode

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 会员码API
 */
interface MemberCodeApi {
    // 获取会员码
    @FormUrlEncoded
    @POST("/sm/userFunction/getOfflineStoreCode")
    suspend fun fetchMemberCode(
        @Field("userId") userId: String?
    ): BaseResult<MemberCodeBean>
}
