/*
 * Declares the backend HTTP API as a Retrofit interface. Each method maps to one endpoint, and
 * Retrofit builds the request from the method's annotations at call time. Methods that return
 * Observable are cold RxJava 2 streams, so nothing is sent until something subscribes. Suspend
 * methods send when awaited, return the parsed BaseResult directly, and throw on transport failure
 * or a non-2xx status. Arguments travel as @Body objects serialized by the registered converter,
 * as form fields, as query strings or as headers. Several paths are declared more than once with
 * different argument or result types, so changing one method does not change its twins.
 */
package com.alnolio.app.model.api

import com.alnolio.app.msg.fragment.ChooseBrandBean
import com.alnolio.app.msg.fragment.ChooseGoodsBean
import com.alibaba.fastjson.JSONObject
import com.melrovan.commonlib.bean.HotBuyInfo
import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.commonlib.bean.SearChResultBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.bean.mall.inchat.GoodsPublishingBean
import com.melrovan.commonlib.bean.mall.inchat.PBGoodsRequestBean
import com.melrovan.commonlib.data.entity.AIOpenResp
import com.melrovan.commonlib.data.entity.ChatBackgroundSetRequestBean
import com.melrovan.commonlib.data.entity.ChatBgBean
import com.melrovan.commonlib.data.entity.IPArea
import com.melrovan.commonlib.data.entity.MainActiveItem
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.data.model.HomeSmallGameEntity
import com.melrovan.data.model.PrizeBean
import com.melrovan.data.model.PrizeWithPackageBean
import com.netease.nim.uikit.custom.bean.GroupGoodsBean
import com.netease.nim.uikit.custom.bean.JieLongRequestBean
import com.netease.nim.uikit.custom.bean.JieLongResponseBean
import com.alnolio.app.activity.NotificationItemBean
import com.alnolio.app.activity.ScoreBean
import com.alnolio.app.bean.AppAdvertisementVO
import com.alnolio.app.bean.ArticleModel
import com.alnolio.app.bean.BrandDetailVO
import com.alnolio.app.bean.BrandTheme
import com.alnolio.app.bean.ChatBackgroundBeamWrapper
import com.alnolio.app.bean.ChatBackgroundBean
import com.alnolio.app.bean.ExpiringScoreInfo
import com.alnolio.app.bean.GameRewardBean
import com.alnolio.app.bean.GameRewardItemBean
import com.alnolio.app.bean.GoodsDetailBean
import com.alnolio.app.bean.IdempotentTokenBean
import com.alnolio.app.bean.InvoiceModel
import com.alnolio.app.bean.ItemCouponGoodsDetailBean
import com.alnolio.app.bean.ItemListVoModel
import com.alnolio.app.bean.LogisticsOrderData
import com.alnolio.app.bean.MerChatDetailModel
import com.alnolio.app.bean.MerChatDetailSuppliersItemInfoVOS
import com.alnolio.app.home.category.CategoryItemBean
import com.alnolio.app.home.series.SeriesProductBean
import com.alnolio.app.home.series.StoreHomeBean
import com.alnolio.app.bean.Model
import com.alnolio.app.bean.NotificationSettingBean
import com.alnolio.app.bean.NotificationUpdateRequestBean
import com.alnolio.app.bean.OrderListBean
import com.alnolio.app.bean.OrdersDetailBean
import com.alnolio.app.bean.RefundApplyInfoBean
import com.alnolio.app.bean.RefundDetailBean
import com.alnolio.app.bean.RefundInfo
import com.alnolio.app.bean.RefundIntegralBean
import com.alnolio.app.bean.RefundOrderApplyDetailBean
import com.alnolio.app.bean.ScoreTypeBean
import com.alnolio.app.bean.UNPayDataBean
import com.alnolio.app.bean.UploadLogisticsRequest
import com.alnolio.app.bean.req.AppADVoReq
import com.alnolio.app.bean.req.BrandStarReq
import com.alnolio.app.bean.req.CartAddReq
import com.alnolio.app.bean.req.CartBuyReq
import com.alnolio.app.bean.req.CartCalculateReq
import com.alnolio.app.bean.req.CartDelReq
import com.alnolio.app.bean.req.CartIndexReq
import com.alnolio.app.bean.req.CartPostageCalReq
import com.alnolio.app.bean.req.GoodsListReq
import com.alnolio.app.bean.req.LogisticReq
import com.alnolio.app.bean.req.OrderCountsReq
import com.alnolio.app.bean.req.OrderCreateReq
import com.alnolio.app.bean.req.OrderListReq
import com.alnolio.app.bean.req.PayParamReq
import com.alnolio.app.bean.req.PayResponse
import com.alnolio.app.bean.req.RefundApplyFreightReq
import com.alnolio.app.bean.req.RefundApplyReq
import com.alnolio.app.bean.req.UNPayParamReq
import com.alnolio.app.bean.req.UNPayReq
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean
import com.alnolio.app.mall.feature.active.festival.model.ScoreTaskBean
import com.alnolio.app.model.ProbationDueModel
import com.alnolio.app.model.remote.CartListBean
import com.alnolio.app.model.remote.CartPostagBean
import com.alnolio.app.model.remote.IntegralPayRepBean
import com.alnolio.app.model.remote.OrderCountsBean
import com.alnolio.app.model.remote.OrderCreateResult
import com.alnolio.app.model.remote.RefundDate
import com.alnolio.app.model.remote.ServicesVideoItem
import com.alnolio.app.model.remote.TryoutActiveAppliedBean
import com.alnolio.app.model.remote.TryoutActiveBean
import com.alnolio.app.model.remote.TryoutDetailInfo
import com.alnolio.app.model.remote.TryoutUserItem
import com.alnolio.app.msg.activity.GPGoodsBuyRequestBean
import com.alnolio.app.msg.activity.GPGoodsDetailBean
import com.alnolio.app.msg.activity.GroupInnerStatueBean
import com.alnolio.app.msg.activity.PendantBeaWrapper
import com.alnolio.app.msg.activity.RedPackFetchedInfoBean
import com.alnolio.app.msg.activity.RedPackageSendBean
import com.alnolio.app.msg.activity.ScoreRate
import com.alnolio.app.msg.bean.GroupRaffleBean
import com.alnolio.app.msg.bean.NicePieceBean
import com.alnolio.app.msg.bean.PollRequestBean
import com.alnolio.app.msg.fragment.BlackBoardThemeResp
import com.alnolio.app.msg.fragment.GroupItemBean
import com.alnolio.app.order.OrderReceiveRequestBean
import com.alnolio.app.order.RefundApplyRequestBean
import com.alnolio.app.order.RefundType
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.LoginResponseBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation of this interface as a proxy. Relative paths resolve against
 * the base URL given when Retrofit is built. Paths that start with "/" replace the base URL's path
 * and resolve from the host root.
 */
interface Api {

    /**
     * 检测验证码是否正确
     */
    @POST("sm/user/forgetPayPassword")
    fun checkVerifyForgetPWD(@Body map: Map<String, String>): Observable<BaseResult<Any>>

    /**
     * 修改支付密码
     */
    @POST("sm/user/changePayPassword")
    fun checkPayPassword(@Body map: Map<String, String>): Observable<BaseResult<Any>>

    /**
     * 设置支付密码
     */
    @POST("sm/user/setPayPassword")
    fun setPayPassword(@Body map: Map<String, String?>): Observable<BaseResult<Any>>

    /**
     * 抽奖 - 确定地址
     */
    @FormUrlEncoded
    @POST("api/raffle/confirmAddress")
    suspend fun confirmAddressForActive(@Field("activityPackageId") id: String): BaseResult<Any>

    /**
     * 抽奖 - 修改收获地址信息
     */
    @POST("api/raffle/ModifyAddress")
    suspend fun modifyAddressForActive(@Body map: Map<String, String>): BaseResult<Any>


    @POST("app/club/article/listV2")
    @FormUrlEncoded
    fun articleList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ArticleModel>>>


    /**
     * There are no parameters, so Retrofit sends an empty request body, since POST requires one.
     * The data type is nullable, so callers must handle an absent theme.
     */
    @POST("api/brand/theme/getBrandTheme")
    fun getBrandTheme(): Observable<BaseResult<BrandTheme?>>

    /**
     * BrandStarReq goes through the converter as the whole body, and the data that comes back is
     * an Int.
     */
    @POST("api/brand/theme/addUserBrandRecord")
    fun addUserBrandRecord(@Body req: BrandStarReq): Observable<BaseResult<Int>>

    // 活动列表
    @POST("/api/itemList/{type}")
    fun getGoodsListByType(@Path("type") type: String, @Body req: GoodsListReq): Observable<BaseResult<ItemListVoModel>>


    /**
     * This is a bodyless POST. It returns PunchInfoBean, while punch below posts to the sibling
     * signIn path and gets back a nullable String.
     */
    @POST("api/user/signInfo")
    fun getPunchInfo(): Observable<BaseResult<PunchInfoBean>>

    @POST("api/user/signIn")
    fun punch(): Observable<BaseResult<String?>>

    /**
     * This suspend call returns BaseResult itself rather than an Observable. The list inside may
     * be null even when the call succeeds.
     */
    @POST("activity/home/list")
    suspend fun getMainActive(): BaseResult<List<MainActiveItem>?>

    @FormUrlEncoded
    @POST("app/brand/search")
    fun brandDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<BrandDetailVO>>

    @FormUrlEncoded
    @POST("app/supplier/list")
    fun getMerChatList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<MutableList<Model>>>

    /**
     * A GET has no body whose media type could be overridden, so Retrofit sends this Content-Type
     * as an ordinary request header. supplierId goes in the query string.
     */
    @GET("app/supplier/detail")
    @Headers("Content-Type:application/json")
    fun merChatDetail(@Query("supplierId") supplierId: String): Observable<BaseResult<MerChatDetailModel>>

    /**
     * This method and brandListIm below post form maps to sibling api/im paths. They return
     * ChooseGoodsBean and ChooseBrandBean lists respectively.
     */
    @FormUrlEncoded
    @POST("api/im/goodsList")
    fun goodsListIm(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ChooseGoodsBean>>>

    @FormUrlEncoded
    @POST("api/im/brandList")
    fun brandListIm(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ChooseBrandBean>>>

    /**
     * Each map entry becomes a URL-encoded query parameter. A null key or value makes Retrofit
     * throw IllegalArgumentException when the request is built.
     */
    @GET("app/supplier/item/detail")
    @Headers("Content-Type:application/json")
    fun brandListInMerChat(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>>

    @POST("api/item/getCategoryList")
    fun getCategoryList(): Observable<BaseResult<List<CategoryItemBean>>>

    /**
     * The older store home: its series (goods groups) and banners.
     */
    @GET("app/homePageInfo")
    fun homePageInfo(): Observable<BaseResult<StoreHomeBean>>

    /**
     * One page of a series' goods, with the series' title and picture (itemGroupId, currentPage,
     * pageSize).
     */
    @POST("app/itemGroup")
    @FormUrlEncoded
    fun seriesProductList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<SeriesProductBean>>

    /**
     * Because of the leading slash, this path resolves from the host root and ignores any path in
     * the base URL. The theme data may be null.
     */
    @GET("/api/blackboardReport/getTheme")
    suspend fun getBlackBoardTheme(@Query("themeId") themeId: String): BaseResult<BlackBoardThemeResp?>


    /**
     * With encoded = true, names and values are sent exactly as given and Retrofit does not
     * URL-encode them. Any reserved character such as & or = must therefore be encoded by the
     * caller beforehand.
     */
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroup")
    fun applyJoinGroup(@FieldMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Boolean>>

    /**
     * This returns the same ItemCouponGoodsDetailBean as calculateItemCoupon below, so result
     * handling stays the same whichever endpoint is called.
     */
    @FormUrlEncoded
    @POST("api/item/calculateItemPreferential")
    fun calculateItemPreferential(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ItemCouponGoodsDetailBean>>


    /**
     * @Deprecated v3版本起用，itemCoupon弃用,改用 itemPreferential
     */
    @Deprecated(message = "v3版本起用，itemCoupon弃用,改用 itemPreferential")
    @FormUrlEncoded
    @POST("api/item/calculateItemCoupon")
    fun calculateItemCoupon(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ItemCouponGoodsDetailBean>>


    /**
     * accountId is the only form field sent, and the data comes back as a String.
     */
    @POST("sm/user/getCustomerService")
    @FormUrlEncoded
    fun getServiceClient(@Field("accountId") accountId: String): Observable<BaseResult<String>>


    /**
     * goodsDetailV3 parses the same GoodsDetailBean but takes a whole query map instead of only
     * itemNumId.
     */
    @GET("app/item/detailV2")
    @Deprecated(message = "replace by goodsDetailV3")
    fun goodsDetail(@Query("itemNumId") itemNumId: String): Observable<BaseResult<GoodsDetailBean>>


    /**
     * The token travels in the idempotent-token header, not in the OrderCreateReq body.
     * orderCreateToken below is the call that returns an IdempotentTokenBean.
     */
    @POST("api/order/createV2")
    fun orderCreate(@Header("idempotent-token") token: String, @Body req: OrderCreateReq): Observable<BaseResult<OrderCreateResult>>

    /**
     * The leading slash makes this path resolve from the host root. Only a query parameter is
     * sent, so Retrofit creates an empty body and labels it with the declared Content-Type.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/form/token")
    fun orderCreateToken(@Query("path") path: String): Observable<BaseResult<IdempotentTokenBean>>

    /**
     * Every entry must be a non-null String, and each one becomes a query parameter.
     */
    @GET("app/item/detailV3")
    fun goodsDetailV3(@QueryMap map: Map<String, String>): Observable<BaseResult<GoodsDetailBean>>

    /**
     * cartCalculate, cartBuy, cartIndex and cartCheckout all parse CartListBean, so the cart data
     * has the same shape whichever call produced it.
     */
    @POST("api/cart/calculate")
    fun cartCalculate(@Body req: CartCalculateReq): Observable<BaseResult<CartListBean>>

    @POST("api/cart/buy")
    fun cartBuy(@Body req: CartBuyReq): Observable<BaseResult<CartListBean>>

    /**
     * The counts request goes as a converter-serialized body and is answered with an
     * OrderCountsBean.
     */
    @POST("api/order/get-statics")
    fun orderCounts(@Body req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>>

    @GET("api/getIpRegin")
    fun getIPArea(@QueryMap map: Map<String, String>): Observable<BaseResult<IPArea>>

    /**
     * 获取购物车列表
     */
    @POST("api/cart/index")
    fun cartIndex(@Body req: CartIndexReq): Observable<BaseResult<CartListBean>>

    /**
     * 删除购物车
     */
    @POST("api/cart/delete")
    fun cartDelete(@Body req: CartDelReq?): Observable<BaseResult<Any>>

    /**
     * 添加购物车
     */
    @POST("api/cart/add")
    fun cartAdd(@Body req: CartAddReq): Observable<BaseResult<Int>>

    /**
     * 获取购物车数量
     */
    @POST("api/cart/getCount")
    fun cartCount(): Observable<BaseResult<Any>>

    /**
     * 计算购物车邮费
     */
    @POST("api/cart/getPostagePrice")
    fun cartGetPostagePrice(@Body req: CartPostageCalReq?): Observable<BaseResult<MutableList<CartPostagBean>>>

    /**
     * 创建购物订单
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/cart/checkout")
    fun cartCheckout(@Body req: CartDelReq): Observable<BaseResult<CartListBean>>

    /**
     * api/cart/buyNow is declared four times: here and in toBuy, toBuyIntegral and
     * toBuyIntegralV2. The declarations differ in body type and Content-Type, and all of them
     * parse CartListBean.
     */
    @POST("api/cart/buyNow")
    @Headers("Content-Type:application/json")
    fun toBuyNormal(@Body body: GoodsBuyNowRequestBean): Observable<BaseResult<CartListBean>>

    /**
     * This shares its path with refundOrderApplyDetail but takes a free map and parses
     * RefundApplyInfoBean. Although the values are typed Any?, a null value makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("api/order/refund/refundApply")
    @FormUrlEncoded
    fun refundApply(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResult<RefundApplyInfoBean>>

    /**
     * 退运费
     */
    @POST("api/order/refund/applyPostageRefund")
    fun applyFreightRefund(@Body req: RefundApplyFreightReq): Observable<BaseResult<Any>>

    /**
     * The freight-refund lookup shares the RefundInfo result type with getOrderRefundInfo below,
     * but it posts to a different path.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getPostageRefundInfo")
    fun getFreightRefundInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundInfo>>

    /**
     * refundOrderDetail posts to the same path with only refundId and parses RefundDetailBean
     * rather than RefundInfo.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    fun getOrderRefundInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundInfo>>

    /**
     * Only currentPage is sent. The suspend method below calls the same path with the same field.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundListV2")
    fun getOrderRefundList(@Field("currentPage") currentPage: Int): Observable<BaseResult<List<RefundDate>>>

    /**
     * This is the suspend twin of getOrderRefundList. It sends the same field and parses the same
     * list, but a non-2xx status throws HttpException instead of reaching onError.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundListV2")
    suspend fun getOrderRefundListV2(@Field("currentPage") currentPage: Int): BaseResult<List<RefundDate>>

    /**
     * 取消退款
     */
    @POST("api/order/refund/refundCancel")
    @FormUrlEncoded
    fun cancelOrderRefund(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    /**
     * 兑换优惠券
     */
    @FormUrlEncoded
    @POST("api/item/exchangeCoupon")
    fun covertStudyCoupon(@Header("payPassword") payPassword: String, @FieldMap map: Map<String, String?>?): Observable<BaseResult<Int>>


    /**
     * This shares the path of the map-based refundApply. Here both ids are named fields, and the
     * reply is parsed as RefundOrderApplyDetailBean.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    fun refundOrderApplyDetail(
        @Field("purchaseSubOrderId") purchaseSubOrderId: String,
        @Field("batchOrderId") batchOrderId: String
    ): Observable<BaseResult<RefundOrderApplyDetailBean>>

    /**
     * 获取账户信息
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("app/user/member_detailV3")
    fun fetchAccountInfo(@Field("token") token: String): Observable<BaseResult<String>>


    /**
     * The explicit Content-Type replaces the form body's default media type so that the charset is
     * stated. The data may be null.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("app/user/setting/submitV2")
    fun updateAccountInfo(@FieldMap map: Map<String, String>): Observable<BaseResult<Any?>>

    /**
     * couponId is sent as a single form field, and the data is an Int.
     */
    @FormUrlEncoded
    @POST("api/new/coupon/receiveCoupon")
    fun receiveCoupon(@Field("couponId") couponId: String): Observable<BaseResult<Int>>

    /**
     * This is a parameterless GET that returns the refund reason types as a list.
     */
    @GET("api/order/refund/queryRefundTypeList")
    fun refundReasonTypeList(): Observable<BaseResult<List<RefundType>>>

    @POST("api/order/refund/applyOrderRefund")
    fun applyOrderRefund(@Body req: RefundApplyReq): Observable<BaseResult<Any>>


    /**
     * This shares api/pay/applyPay with applePay below. This version sends PayParamReq and parses
     * PayResponse, while applePay sends UNPayParamReq and keeps the data as a fastjson JSONObject.
     */
    @POST("api/pay/applyPay")
    fun applyPay(@Body req: PayParamReq): Observable<BaseResult<PayResponse>>

    /**
     * This overloads refundApply by parameter type. It posts a RefundApplyRequestBean to
     * applyOrderRefundV2 and gets a String back.
     */
    @POST("api/order/refund/applyOrderRefundV2")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun refundApply(@Body body: RefundApplyRequestBean): Observable<BaseResult<String>>

    /**
     * The whole map becomes the body through the converter, and the declared Content-Type
     * overrides the body's own media type.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/getIntegralByRefundPrice")
    fun refundIntegralCalculate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundIntegralBean>>

    /**
     * This is a bodyless GET, and the returned String may be null.
     */
    @GET("api/pay/wxmpOpenId")
    fun getOpenWXId(): Observable<BaseResult<String?>>


    /**
     * The OrderListReq body selects which orders come back, and the returned list is mutable.
     */
    @POST("api/order/list")
    fun orderList(@Body req: OrderListReq): Observable<BaseResult<MutableList<OrderListBean>>>

    /**
     * The order detail is requested with form fields taken from the map.
     */
    @FormUrlEncoded
    @POST("api/order/detailV2")
    fun orderDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<OrdersDetailBean>>


    @Multipart
    @POST("uploadPic/picYunUpload")
    fun uploadPic(@Part file: MultipartBody.Part): Observable<BaseResult<String>>

    /**
     * The return logistics are posted as a body, and the data is an Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/addReturnLogistics")
    fun uploadLogisticsInfo(@Body body: UploadLogisticsRequest): Observable<BaseResult<Int>>


    @POST("api/order/get-logistics")
    fun getLogistics(@Body req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>>

    /**
     * Both ids travel in the URL query string, so this POST sends an empty body. The reply is
     * parsed as OrdersDetailBean.
     */
    @POST("sm/groupFunction/updateAddress")
    fun updateOrderAddress(@Query("orderId") orderId: String, @Query("addressId") addressId: String):
            Observable<BaseResult<OrdersDetailBean>>

    /**
     * The leading slash makes this path resolve from the host root.
     */
    @POST("/sm/group/intergral/myIntegralExpire")
    @FormUrlEncoded
    fun expiringScoreInfo(@Field("userId") userId: String): Observable<BaseResult<ExpiringScoreInfo>>

    /**
     * This sends UNPayReq to preparePayV2, and the reply is parsed as UNPayDataBean.
     */
    @POST("api/pay/preparePayV2")
    fun unPayData(@Body req: UNPayReq): Observable<BaseResult<UNPayDataBean>>

    /**
     * The data is left as a fastjson JSONObject, so fields are read by name at the call site
     * rather than mapped to a bean.
     */
    @POST("api/pay/applyPay")
    fun applePay(@Body req: UNPayParamReq): Observable<BaseResult<JSONObject>>

    /**
     * The receive confirmation is answered with a Boolean.
     */
    @POST("api/order/receive")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun orderReceive(@Body body: OrderReceiveRequestBean): Observable<BaseResult<Boolean>>

    /**
     * The map body is serialized whole by the converter. getInnerItemList below uses the same
     * pattern but parses GoodsPublishingBean.
     */
    @POST("api/item/getGroupInnerItemList")
    @Headers("Content-Type:application/json")
    fun getGroupInnerItemList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupGoodsBean>>>

    @POST("api/item/getInnerItemList")
    @Headers("Content-Type:application/json")
    fun groupInnerListPublishing(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GoodsPublishingBean>>>

    /**
     * The raffle activities of a group are fetched with a map body and come back as
     * GroupRaffleBean items.
     */
    @POST("api/raffle/getGroupRaffleActivityList")
    @Headers("Content-Type:application/json")
    fun getGroupRaffleActivityList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupRaffleBean>>>

    /**
     * The map body requests essence items, which are parsed as NicePieceBean.
     */
    @POST("api/essence/getEssence")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchNicePieceList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<NicePieceBean>>>

    /**
     * This is a bodyless GET, and the list itself may be null.
     */
    @GET("sm/group/getRecommendType")
    fun recommandGroup(): Observable<BaseResult<List<GroupItemBean>?>>

    /**
     * AppADVoReq selects the advertisement, and the result may be null.
     */
    @POST("api/appAD/getAdvertisement")
    fun getAppAdvertisement(@Body req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO?>>

    /**
     * This method, updateNotifiStatue and fetchNotifiStatues below cover the notice list, updates
     * to a notice, and the per-user notice settings.
     */
    @POST("api/user/getNoticeListInfo")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchAppMessageList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<NotificationItemBean>>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/user/updateNotice")
    fun updateNotifiStatue(@Body body: NotificationUpdateRequestBean): Observable<BaseResult<Int?>>

    /**
     * userId is sent as a single form field, and the reply is NotificationSettingBean.
     */
    @FormUrlEncoded
    @POST("api/user/getNoticeSet")
    fun fetchNotifiStatues(@Field("userId")userId :String): Observable<BaseResult<NotificationSettingBean>>

    /**
     * The essence item is removed by essenceActivityId, and the reply is a nullable Boolean.
     */
    @POST("api/essence/removeEssence")
    @FormUrlEncoded
    fun removeNicePiece(@Field("essenceActivityId") essenceActivityId: String): Observable<BaseResult<Boolean?>>

    /**
     * The values are typed String?, but Retrofit throws IllegalArgumentException if any value in a
     * form map is null. The Content-Type overrides the form default so that the charset is stated.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("sm/group/intergral/getIntegral")
    fun getScoreRate(@FieldMap map: Map<String, String?>): Observable<BaseResult<ScoreRate>>

    /**
     * The pay password goes in a payPassword HTTP header, apart from the RedPackageSendBean body.
     * applyActive, integralPay and covertStudyCoupon send it the same way.
     */
    @POST("sm/group/intergral/send")
    @Headers("Content-Type:application/json")
    fun sendRedPackage(@Body body: RedPackageSendBean, @Header("payPassword") pwd: String): Observable<BaseResult<Any>>

    /**
     * These four suspend calls split raffle lists two ways: common versus try activities, and all
     * activities versus the user's own. The "my" variants parse TryoutActiveAppliedBean instead of
     * TryoutActiveBean.
     */
    @POST("api/raffle/getCommonRaffleActivityList")
    suspend fun queryRaffleList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>>

    @POST("api/raffle/getTryRaffleActivityList")
    suspend fun queryTryoutList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>>

    @POST("api/raffle/getMyCommonRaffleActivityList")
    suspend fun queryMyRaffleList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>>

    @POST("api/raffle/getMyTryRaffleActivityList")
    suspend fun queryMyTryoutList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>>

    /**
     * activityPackageId is the only field sent, and the detail may be null.
     */
    @FormUrlEncoded
    @POST("api/raffle/getTryRaffleActivityDetail")
    fun queryTryoutDetail(@Field("activityPackageId") id: String): Observable<BaseResult<TryoutDetailInfo?>>

    /**
     * The list entries themselves are nullable, so each item needs a null check.
     */
    @FormUrlEncoded
    @POST("api/raffle/getWinUserList")
    fun tryoutUsers(@Field("activityPackageId") id: String): Observable<BaseResult<List<TryoutUserItem?>>>

    /**
     * The map becomes the body, and the pay password travels in the payPassword header.
     */
    @POST("api/raffle/applyRaffleActivity")
    fun applyActive(@Body map: Map<String, String>, @Header("payPassword") pwd: String): Observable<BaseResult<Any>>

    /**
     * The share record is posted as a map body, and the data is an Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/raffle/share")
    fun raffleShare(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Int>>


    /**
     * This method and the two below post form maps to sibling raffle check paths and get a String
     * back. Null map values make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("api/raffle/checkQuestion")
    fun checkQuestion(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>>

    @FormUrlEncoded
    @POST("api/raffle/checkTryAfterQuestion")
    fun checkTryAfterQuestion(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>>

    @FormUrlEncoded
    @POST("api/raffle/checkCommand")
    fun checkActiveCommend(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>>

    /**
     * The background setting is posted as a body, and the data is a nullable Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/background/set")
    fun setChatBackground(@Body body: ChatBackgroundSetRequestBean): Observable<BaseResult<Int?>>

    /**
     * sm/nacos/getNacosValue also backs queryServicesVideos, querySmallGame, fetchAIOpen and
     * fetchScoreType, and each method parses the reply as its own type. Retrofit throws here if
     * the map is null or holds a null value, even though the types allow both.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    fun fetchChatBackgroundList(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResult<List<ChatBackgroundBean>?>>

    /**
     * key is added as its own field before the map entries. If the map also contains "key", that
     * field is sent twice. A null map makes Retrofit throw.
     */
    @POST("sm/nacos/getNacosValue")
    @FormUrlEncoded
    fun queryServicesVideos(@Field("key") key: String, @FieldMap map: Map<String, String>?)
            : Observable<BaseResult<MutableList<ServicesVideoItem>>>

    /**
     * Only the key is sent, and the list in the reply may be null.
     */
    @POST("sm/nacos/getNacosValue")
    @FormUrlEncoded
    suspend fun querySmallGame(@Field("key") key: String)
            : BaseResult<MutableList<HomeSmallGameEntity>?>

    /**
     * This method and fetchChatBackgroundListV2 below share a path. This one is Rx with Any
     * values, while V2 is suspend with String? values. In both, null values are rejected by
     * Retrofit.
     */
    @POST("sm/background/getList")
    @FormUrlEncoded
    fun fetchChatBackgroundListV1(@FieldMap map: Map<String, @JvmSuppressWildcards Any>?)
            : Observable<BaseResult<ChatBackgroundBeamWrapper?>>


    @POST("sm/background/getList")
    @FormUrlEncoded
    suspend fun fetchChatBackgroundListV2(@FieldMap map: Map<String, String?>)
            : BaseResult<ChatBackgroundBeamWrapper?>

    @POST("sm/group/intergral/detai")
    @Headers("Content-Type:application/json")
    fun redRobInfo(@Body body: Map<String, String?>): Observable<BaseResult<RedPackFetchedInfoBean>>


    @POST("api/item/publishGroupInnerItem")
    @Headers("Content-Type:application/json")
    fun publishGPGoods(@Body body: PBGoodsRequestBean?): Observable<BaseResult<Any?>>

    /**
     * The hot list is posted as a form map. hotBuyV2 below uses a String-only map and parses
     * HotBuyInfo instead of a list.
     */
    @POST("api/item/getHotList")
    @FormUrlEncoded
    fun hotProductList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<HotProduct>>>

    @POST("api/item/getHotListV2")
    @FormUrlEncoded
    fun hotBuyV2(@FieldMap map: Map<String, String>): Observable<BaseResult<HotBuyInfo>>

    /**
     * The invoice history takes no parameters and returns a mutable list.
     */
    @POST("app/invoice/history")
    fun invoiceHistory(): Observable<BaseResult<MutableList<InvoiceModel>>>

    /**
     * Each map entry becomes a query parameter. A null value makes Retrofit throw even though the
     * type allows it.
     */
    @GET("app/item/searchV2")
    fun searchGoodsList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResult<SearChResultBean>>

    /**
     * The leading slash makes this path resolve from the host root.
     */
    @FormUrlEncoded
    @POST("/app/purchaseRequire/addOrInput")
    fun searchSubmit(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    /**
     * The first argument is sent under the form name userId, whatever the parameter is called
     * here.
     */
    @POST("sm/user/pendant/list")
    @FormUrlEncoded
    fun pendantList(@Field("userId") currentPage: String, @Field("groupId") groupId: String): Observable<BaseResult<PendantBeaWrapper?>>

    /**
     * This is a bodyless POST, and the wrapper may be null.
     */
    @POST("sm/user/pendant/groupList")
    fun pendantListManager(): Observable<BaseResult<PendantBeaWrapper?>>

    /**
     * groupId is sent as a form field, and the reply is GroupInnerStatueBean.
     */
    @POST("api/item/getGroupInnerItemTotal")
    @FormUrlEncoded
    fun groupInnerStatueCount(@Field("groupId") groupId: String): Observable<BaseResult<GroupInnerStatueBean>>

    /**
     * Null map values make Retrofit throw when the form is built.
     */
    @POST("api/item/getGroupInnerItemDetail")
    @FormUrlEncoded
    fun groupGoodsDetail(@FieldMap map: Map<String, String?>): Observable<BaseResult<GPGoodsDetailBean>>

    /**
     * The argument is sent as the form field activityPackageId, whatever the parameter is called
     * here.
     */
    @POST("api/item/endGroupInnerItem")
    @FormUrlEncoded
    fun groupInnerFinish(@Field("activityPackageId") userId: String): Observable<BaseResult<Boolean>>

    /**
     * The nullable type notwithstanding, a null body makes Retrofit throw before anything is sent.
     */
    @POST("api/cart/buyNow")
    @Headers("Content-Type:application/json")
    fun toBuy(@Body body: GPGoodsBuyRequestBean?): Observable<BaseResult<CartListBean>>

    /**
     * No Content-Type is declared, so the converter's own media type labels the serialized map.
     */
    @POST("api/cart/buyNow")
    fun toBuyIntegral(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<CartListBean>>


    /**
     * A RequestBody passes through unconverted and keeps its own media type, because nothing
     * overrides it here.
     */
    @POST("api/cart/buyNow")
    fun toBuyIntegralV2(@Body body: RequestBody): Observable<BaseResult<CartListBean>>


    /**
     * This shares getOrderRefundInfoV2 with getOrderRefundInfo but sends only refundId.
     */
    @POST("api/order/refund/getOrderRefundInfoV2")
    @FormUrlEncoded
    fun refundOrderDetail(@Field("refundId") refundId: String): Observable<BaseResult<RefundDetailBean>>

    /**
     * This shares refundCancel with cancelOrderRefund but sends only refundId and parses an Int.
     */
    @POST("api/order/refund/refundCancel")
    @FormUrlEncoded
    fun orderRefundCancel(@Field("refundId") refundId: String): Observable<BaseResult<Int>>

    /**
     * The score entries are requested with a form map and come back as a mutable list of
     * ScoreBean.
     */
    @POST("sm/group/intergral/integralDetail")
    @FormUrlEncoded
    fun scoreList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<MutableList<ScoreBean>>>

    /**
     * accountId alone is sent, and the reply is ScoreTaskBean.
     */
    @POST("sm/group/intergral/getMoreIntegral")
    @FormUrlEncoded
    fun scoreTask(@Field("accountId") accountId: String): Observable<BaseResult<ScoreTaskBean>>

    /**
     * The total comes back as a String, not a number.
     */
    @POST("sm/group/intergral/myIntegral")
    @FormUrlEncoded
    fun totalScore(@Field("userId") userId: String): Observable<BaseResult<String>>

    /**
     * This is a bodyless POST, and the status may be null.
     */
    @POST("api/user/getUserStatus")
    fun getUserStatus(): Observable<BaseResult<ProbationDueModel?>>

    /**
     * The login body is posted as JSON, and the response bean may be null.
     */
    @Headers("Content-Type:application/json")
    @POST("api/user/mobileRegLogin")
    fun loginNew(@Body body: LoginRequestBody): Observable<BaseResult<LoginResponseBean?>>

    /**
     * Four separate form fields are sent, and the data is an Int.
     */
    @POST("sm/user/pendant/set")
    @FormUrlEncoded
    fun groupNumberPendantSet(
        @Field("userId") userId: String, @Field("groupId") groupId: String,
        @Field("pendantId") pendantId: String, @Field("type") type: String
    ): Observable<BaseResult<Int>>


    /**
     * The pay password is sent as a header. The body map is typed nullable, but Retrofit throws if
     * it is null.
     */
    @POST("pay/integral/applyPay")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun integralPay(@Header("payPassword") payPassword: String, @Body body: Map<String, @JvmSuppressWildcards Any>?): Observable<BaseResult<IntegralPayRepBean>>

    /**
     * V1 parses a nullable list of GameRewardBean, while fetchUserRewardListV2 parses a non-null
     * list of GameRewardItemBean.
     */
    @POST("sm/userFunction/getGameGiftNoticeList")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchUserRewardList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GameRewardBean>?>>

    /**
     * This suspend call posts a form map, and the prize in the reply may be null.
     */
    @POST("sm/userFunction/getPuzzleGiftReceived")
    @FormUrlEncoded
    suspend fun fetchPrizeAcquireInfo(@FieldMap map: Map<String, String>)
            : BaseResult<PrizeBean?>

    /**
     * The leading slash makes this path resolve from the host root.
     */
    @POST("/api/user/getNoticeDetail")
    @FormUrlEncoded
    suspend fun fetchPrizeWithPackageInfo(@FieldMap map: Map<String, String>)
            : BaseResult<PrizeWithPackageBean?>

    @POST("sm/userFunction/getGameGiftNoticeListV2")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchUserRewardListV2(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GameRewardItemBean>>>


    /**
     * jieLongAddOrEdit, fetchJieLongInfo and voteAdd post JSON bodies to sm/groupFunction paths.
     */
    @POST("sm/groupFunction/pickDragonAddOrEdit")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun jieLongAddOrEdit(@Body body: JieLongRequestBean): Observable<BaseResult<Int>>

    @POST("sm/groupFunction/pickDragonGetInfo")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchJieLongInfo(@Body body: Map<String, String>): Observable<BaseResult<JieLongResponseBean>>

    @POST("sm/groupFunction/voteAdd")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun voteAdd(@Body body: PollRequestBean): Observable<BaseResult<Int>>

    /**
     * No Content-Type is declared, so the converter labels the serialized map.
     */
    @POST("sm/background/get")
    suspend fun getChatBackground(@Body map: MutableMap<String, String>): BaseResult<List<ChatBgBean>>

    /**
     * Only the key is sent, and the config value is parsed as AIOpenResp.
     */
    @POST("sm/nacos/getNacosValue")
    @FormUrlEncoded
    suspend fun fetchAIOpen(@Field("key") key: String): BaseResult<AIOpenResp>

    /**
     * The same config endpoint is used here, with the value parsed as a mutable list of
     * ScoreTypeBean.
     */
    @POST("sm/nacos/getNacosValue")
    @FormUrlEncoded
    suspend fun fetchScoreType(@Field("key") key: String): BaseResult<MutableList<ScoreTypeBean>>


    /**
     * The leading slash makes this path resolve from the host root. This bodyless suspend POST
     * returns the id as a String.
     */
    @POST("/ChristmasMonth/getChristmasMonthId")
    suspend fun fetchChristInfo(): BaseResult<String>


}
