/*
 * Declares Retrofit suspend endpoints that check for and submit a recycling appointment and fetch
 * personal and store coupon lists, each wrapped in BaseResult.
 */
package com.alnolio.app.model.api

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.CouponInfo
import com.melrovan.data.model.StoreCouponInfo
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MainApi {

    @FormUrlEncoded
    @POST("appointment/isAppoint")
    suspend fun isApplyAluminiumRecycle(@Field("rp_empty_form") placeholder: String = "1"): BaseResult<String>


    @FormUrlEncoded
    @POST("appointment/appoint")
    suspend fun applyAluminiumRecycle(@Field("rp_empty_form") placeholder: String = "1"): BaseResult<String>


    // Query the coupon list
    @FormUrlEncoded
    @POST("api/new/coupon/myCoupon")
    suspend fun queryCoupons(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResult<List<CouponInfo>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL.
     */
    @FormUrlEncoded
    @POST("/api/new/coupon/myStoreCoupon")
    suspend fun queryStoreCoupons(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): BaseResult<StoreCouponInfo>

}
