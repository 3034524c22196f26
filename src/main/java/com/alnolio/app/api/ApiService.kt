/*
 * Retrofit declarations for the B2C API host; getApiService builds the implementation through
 * RemoteApi.getApi. There are two call styles: RxJava methods return Observable<ResponseModel<T>>,
 * and suspend methods return BaseResult<T> for coroutine callers. Bodies are either form fields
 * from @Field/@FieldMap, or JSON with explicit Content-Type headers, passed as a prebuilt
 * RequestBody or as a CouponReq/PayReq object for the converter. Paths have no leading slash, so
 * Retrofit resolves them against the base URL's path. verifyForCancel and verifyDefault post to
 * the same app/phone/code path with identical signatures.
 */
package com.alnolio.app.api

import com.melrovan.commonlib.config.urls.getApiHostB2C
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import com.alnolio.app.bean.ActivityCenterModel
import com.alnolio.app.bean.ActivityCoupon
import com.alnolio.app.bean.AddressData
import com.alnolio.app.bean.AppAdvertisementVO
import com.alnolio.app.bean.ArticleModel
import com.alnolio.app.bean.BannerVOItem
import com.alnolio.app.bean.BaseListGoodData
import com.alnolio.app.bean.BuyGiftModel
import com.alnolio.app.bean.CampusVO
import com.alnolio.app.bean.ClubModel
import com.alnolio.app.bean.PackageInfoModel
import com.alnolio.app.bean.ResponseModel
import com.alnolio.app.bean.SampleApplyModel
import com.alnolio.app.bean.SampleCenterModel
import com.alnolio.app.bean.UpdateInfo
import com.alnolio.app.bean.UserCodeModel
import com.alnolio.app.bean.UserSession
import com.alnolio.app.bean.req.CouponReq
import com.alnolio.app.bean.req.PayReq

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 应用网络接口集合
 */
interface ApiService {

    /**
     * 版本检测
     */
    @FormUrlEncoded
    @POST("app/version/check")
    suspend fun checkUpdate(@Field("version") version: String): BaseResult<UpdateInfo>

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("app/unify/login")
    fun login(@FieldMap req: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<UserSession>>

    /**
     * 获取客服 URL
     */
    @FormUrlEncoded
    @POST("sm/user/getCustomerService")
    fun getServiceClient(@Field("accountId") accountId: String): Observable<ResponseModel<String>>

    /**
     * 电子码列表
     */
    @FormUrlEncoded
    @POST("app/purchase/club/codes")
    fun codesList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<String>>>

    /**
     * 获取广告位数据
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/appAD/getAdvertisement")
    fun getAppAdvertisement(@Body req: RequestBody): Observable<ResponseModel<AppAdvertisementVO>>

    /**
     * 优惠券
     */
    @POST("api/coupon/getTemplateList")
    fun activityCouponData(): Observable<ResponseModel<List<ActivityCoupon>>>

    /**
     * 获取商品对应优惠券
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/coupon/getTemplateByItemNumId")
    fun goodsCouponData(@Body req: RequestBody): Observable<ResponseModel<List<ActivityCoupon>>>

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("api/coupon/acquire")
    fun acquireCoupon(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<Any>>

    /**
     * 用户已领取的优惠券
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/coupon/getCouponById")
    fun userCouponData(@Body userCouponVo: CouponReq): Observable<ResponseModel<List<ActivityCoupon>>>

    /**
     * 用户优惠券详情
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/coupon/getTemplateInfoById")
    fun couponInfoData(@Body req: RequestBody): Observable<ResponseModel<ActivityCoupon>>

    /**
     * 开始支付
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("pay/applyPay")
    fun applyPay(@Body req: PayReq): Observable<ResponseModel<Any>>

    /**
     * 获取激活码地址
     */
    @FormUrlEncoded
    @POST("app/club/active/code")
    fun activeCodeUrl(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<String>>

    /**
     * 包裹列表
     */
    @FormUrlEncoded
    @POST("app/package/index")
    fun packageCenter(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<PackageInfoModel.ActivityPackageInfoBean>>>

    /**
     * 注册
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/user/mobileRegLogin")
    fun register(@Body req: RequestBody): Observable<ResponseModel<UserSession>>

    @FormUrlEncoded
    @POST("app/unify/signOut")
    fun unregister(@FieldMap req: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<Any>>

    /**
     * 0 元购商品
     */
    @FormUrlEncoded
    @POST("app/activity/buyGift/items")
    fun activityBuyGiftData(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<BuyGiftModel>>>

    /**
     * 活动中心
     */
    @FormUrlEncoded
    @POST("app/activity/center")
    fun activityCenterData(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<ActivityCenterModel>>

    /**
     * 校区列表
     */
    @FormUrlEncoded
    @POST("app/club/getCampusList")
    fun campusList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<CampusVO>>>

    /**
     * 会员中心
     */
    @FormUrlEncoded
    @POST("app/club/list")
    fun clubList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<ClubModel>>>

    /**
     * 会员 Banner
     */
    @FormUrlEncoded
    @POST("app/club/banner/list")
    fun clubBanner(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<BannerVOItem>>>

    /**
     * 会员详情
     */
    @FormUrlEncoded
    @POST("app/club/detail")
    fun clubDetailList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<ClubModel.ClubDetailBean>>

    /**
     * 样品中心
     */
    @FormUrlEncoded
    @POST("app/activity/sample/index")
    fun sampleCenter(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<SampleCenterModel>>

    /**
     * 样品中心申请
     */
    @FormUrlEncoded
    @POST("app/purchase/sample/check/apply")
    fun sampleApply(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<*>>

    /**
     * 样品中心申请记录
     */
    @FormUrlEncoded
    @POST("app/purchase/sample/check/list")
    fun sampleApplyList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<SampleApplyModel>>>

    @FormUrlEncoded
    @POST("app/club/article/listV2")
    fun articleList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<List<ArticleModel>>>

    /**
     * Posts to codesAll and returns a single UserCodeModel, whereas codesList posts to codes and
     * returns a plain List<String>.
     */
    @FormUrlEncoded
    @POST("app/purchase/club/codesAll")
    fun userCodeList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseModel<UserCodeModel>>

    @POST("api/user/logout")
    fun logout(): Observable<ResponseModel<Boolean>>

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("app/purchase/address/list")
    suspend fun getAddressList(@FieldMap map: Map<String, String>): BaseResult<List<AddressData>>

    /**
     * 地址新增/修改
     */
    @FormUrlEncoded
    @POST("app/purchase/address/save")
    suspend fun saveAddress(@FieldMap map: Map<String, String>): BaseResult<AddressData>

    /**
     * 地址删除
     */
    @FormUrlEncoded
    @POST("app/purchase/address/delete")
    suspend fun delAddress(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("app/purchase/address/default")
    suspend fun setAddressDefault(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("app/purchase/favorite/listV2")
    suspend fun collageGoods(@FieldMap map: Map<String, String>): BaseResult<BaseListGoodData>

    /**
     * 收藏删除
     */
    @FormUrlEncoded
    @POST("app/purchase/favorite/delete")
    suspend fun delGoodsFav(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("app/purchase/favorite/add")
    suspend fun addGoodsFav(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("app/purchase/order/delete")
    suspend fun delOrder(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 重新购买
     */
    @FormUrlEncoded
    @POST("app/purchase/order/rebuy")
    suspend fun orderRebuy(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 提交用户信息
     */
    @FormUrlEncoded
    @POST("app/user/setting/submitV2")
    suspend fun submitUserInfo(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 注销获取code
     */
    @FormUrlEncoded
    @POST("app/phone/code")
    suspend fun verifyForCancel(@FieldMap req: Map<String, String>): BaseResult<String>

    /**
     * 通用获取code
     */
    @FormUrlEncoded
    @POST("app/phone/code")
    suspend fun verifyDefault(@FieldMap req: Map<String, String>): BaseResult<String>

    /**
     * 预订单重新购买
     */
    @FormUrlEncoded
    @POST("app/purchase/reserveOrder/rebuy")
    suspend fun reserveRebuy(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 订单校验
     */
    @FormUrlEncoded
    @POST("app/purchase/order/check")
    suspend fun checkOrder(@FieldMap map: Map<String, String>): BaseResult<Any>

}
/**
 * The host is read from getApiHostB2C on every call, because the lookup sits inside the function
 * body. Callers obtain the service here instead of building Retrofit themselves.
 */
fun getApiService(): ApiService {
    return RemoteApi.getApi(ApiService::class.java, getApiHostB2C())
}
