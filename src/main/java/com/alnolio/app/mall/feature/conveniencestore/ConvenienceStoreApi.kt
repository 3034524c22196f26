/*
 * Retrofit interface for the convenience-store endpoints, each a suspend POST returning a
 * BaseResult wrapper.
 */
package com.alnolio.app.mall.feature.conveniencestore

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

// -------------------- API --------------------
interface ConvenienceStoreApi {

    @POST("/convenienceStore/getDetails")
    suspend fun storeDetail(): BaseResult<ConvenienceStoreDataRsp>

    /**
     * The item id is sent as a query parameter despite POST.
     */
    @POST("/convenienceStore/getItemDetails")
    suspend fun goodsDetail(@Query("id") id: String): BaseResult<ConvenienceGoodsDetail>

    @POST("/api/user/updateNotice")
    suspend fun updateNotify(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<String>
}
