/*
 * Posts the given map as url-encoded form fields to cancel an order and returns a string inside
 * BaseResult.
 */
package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderApi {
    @FormUrlEncoded
    @POST("api/order/cancel")
    suspend fun cancelOrder(@FieldMap map: Map<String, String>): BaseResult<String>
}
