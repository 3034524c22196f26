/*
 * Declares suspend Retrofit calls for the mall home page, activity items, coupons, item groups,
 * categories and a holiday-month lookup, each wrapping its payload in BaseResult.
 */
package com.alnolio.app.mall.data.api

import com.melrovan.commonlib.bean.HotBuyInfo
import com.melrovan.commonlib.bean.mall.CategoryItemBean
import com.melrovan.commonlib.bean.mall.CommodityTeamInfo
import com.melrovan.commonlib.bean.mall.StorePageInfo
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.CouponInfo
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Form-encoded calls send their maps as url-encoded fields. Retrofit rejects null map values, so
 * queryCoupons callers must drop null entries, while a null couponId just omits that field.
 */
interface ApiStore {
    @GET("app/homepageV6")
    suspend fun getHomePageV6(): BaseResult<StorePageInfo>

    //查询活动商品
    @FormUrlEncoded
    @POST("api/item/getHotListV3")
    suspend fun hotBuyV3(@FieldMap map: Map<String, String>): BaseResult<HotBuyInfo>

    //领券
    @FormUrlEncoded
    @POST("api/new/coupon/receiveCoupon")
    suspend fun receiveCoupon(@Field("couponIds") couponId: String?): BaseResult<Any>

    //查询当前券
    @FormUrlEncoded
    @POST("api/new/coupon/myCoupon")
    suspend fun queryCoupons(@FieldMap map: MutableMap<String, Any?>): BaseResult<List<CouponInfo>>

    //查询商品列表
    @FormUrlEncoded
    @POST("app/itemGroupV2")
    suspend fun getItemGroupV2(@FieldMap map: MutableMap<String, String>): BaseResult<CommodityTeamInfo>

    /**
     * The leading slash resolves this path from the host root, dropping any path segment in the
     * base URL.
     */
    @POST("/ChristmasMonth/getChristmasMonthId")
    suspend fun checkChristmasOpen(): BaseResult<String>


    /**
     * Calls the same endpoint as checkChristmasOpen and reads the same string result.
     */
    @POST("/ChristmasMonth/getChristmasMonthId")
    suspend fun queryChristInfo(): BaseResult<String>


    // 获取所有分类
    @POST("api/item/getCategoryList")
    suspend fun getCategoryList(): BaseResult<List<CategoryItemBean>>

}
