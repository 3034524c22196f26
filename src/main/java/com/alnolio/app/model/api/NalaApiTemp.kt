/*
 * Implements the Api interface as a singleton that forwards every call to a second Api instance
 * held in delegate, which is built once from retrofit2.create(Api::class.java). Each override
 * repeats the endpoint's HTTP annotations and passes its arguments unchanged and in the same
 * order, then returns whatever the delegate returns. No method adds validation, caching, retries
 * or error handling of its own. Calls come in two shapes: methods returning
 * Observable<BaseResult<...>> for RxJava callers, and suspend methods returning BaseResult
 * directly for coroutine callers. Several server paths are reached by more than one method, which
 * differ in how parameters are encoded or in the declared result type.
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
 * 调用协程API以及一下子基本代理所有API
 */
object NalaApiTemp : Api {
    /**
     * The only field, and the only state the object holds. It is evaluated once during object
     * initialization, the first time NalaApiTemp is accessed, and every override below depends on
     * it.
     */
    private val delegate: Api = retrofit2.create(Api::class.java)

    /**
     * The LoginRequestBody is sent as the request body under a JSON Content-Type. The payload type
     * is nullable, so callers must handle a BaseResult whose data is null.
     */
    @Headers("Content-Type:application/json")
    @POST("api/user/mobileRegLogin")
    override fun loginNew(@Body body: LoginRequestBody): Observable<BaseResult<LoginResponseBean?>> {
        return delegate.loginNew(body)
    }

    @FormUrlEncoded
    @POST("app/club/article/listV2")
    override fun articleList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ArticleModel>>> {
        return delegate.articleList(params)
    }

    /**
     * The leading slash resolves the path from the host root and drops any path segment of the
     * base URL. For example, with a base of host/v1/, this goes to host/ChristmasMonth/..., while
     * "api/user/signIn" goes to host/v1/api/user/signIn. Because it is suspend, it must be called
     * from a coroutine.
     */
    @POST("/ChristmasMonth/getChristmasMonthId")
    override suspend fun fetchChristInfo(): BaseResult<String> {
        return delegate.fetchChristInfo()
    }

    /**
     * Has no parameters, so the POST carries no caller-supplied fields. Its String payload is
     * nullable.
     */
    @POST("api/user/signIn")
    override fun punch(): Observable<BaseResult<String?>> {
        return delegate.punch()
    }

    /**
     * Reads sign-in state as a PunchInfoBean through the same parameterless POST shape as punch.
     */
    @POST("api/user/signInfo")
    override fun getPunchInfo(): Observable<BaseResult<PunchInfoBean>> {
        return delegate.getPunchInfo()
    }

    /**
     * Sends userId as a single form field. The total arrives as a String, so any numeric use
     * requires parsing by the caller.
     */
    @FormUrlEncoded
    @POST("sm/group/intergral/myIntegral")
    override fun totalScore(@Field("userId") userId: String): Observable<BaseResult<String>> {
        return delegate.totalScore(userId)
    }

    /**
     * Sends one form field named accountId and returns the task description as a ScoreTaskBean.
     */
    @FormUrlEncoded
    @POST("sm/group/intergral/getMoreIntegral")
    override fun scoreTask(@Field("accountId") accountId: String): Observable<BaseResult<ScoreTaskBean>> {
        return delegate.scoreTask(accountId)
    }

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("sm/group/intergral/getIntegral")
    override fun getScoreRate(@FieldMap map:Map<String, String?>): Observable<BaseResult<ScoreRate>> {
        return delegate.getScoreRate(map)
    }

    /**
     * Paging or filter keys travel inside the map. The result is a MutableList, so callers can
     * append later pages to it directly.
     */
    @FormUrlEncoded
    @POST("sm/group/intergral/integralDetail")
    override fun scoreList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<MutableList<ScoreBean>>> {
        return delegate.scoreList(map)
    }

    /**
     * A parameterless POST. The invoice list arrives as a MutableList.
     */
    @POST("app/invoice/history")
    override fun invoiceHistory(): Observable<BaseResult<MutableList<InvoiceModel>>> {
       return delegate.invoiceHistory()
    }

    /**
     * The map is sent as a JSON body, so its keys become JSON object keys rather than form fields.
     * For example, a map of "page" to 1 becomes {"page":1}.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/user/getNoticeListInfo")
    override fun fetchAppMessageList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<NotificationItemBean>>> {
        return delegate.fetchAppMessageList(body)
    }

    /**
     * Multipart upload. The MultipartBody.Part already carries its form name, file name and
     * content type, so the caller must build it completely before this call. The reply data is a
     * String.
     */
    @Multipart
    @POST("uploadPic/picYunUpload")
    override fun uploadPic(@Part file: MultipartBody.Part): Observable<BaseResult<String>> {
        return delegate.uploadPic(file)
    }

    /**
     * The order is identified by fields inside the map, which are sent form-encoded.
     */
    @FormUrlEncoded
    @POST("api/order/detailV2")
    override fun orderDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<OrdersDetailBean>> {
        return delegate.orderDetail(params)
    }

    /**
     * LogisticReq is sent as the body. The reply is a list of LogisticsOrderData, not a single
     * record.
     */
    @POST("api/order/get-logistics")
    override fun getLogistics(@Body req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>> {
       return delegate.getLogistics(req)
    }

    /**
     * A GET with no parameters that returns the selectable refund reasons.
     */
    @GET("api/order/refund/queryRefundTypeList")
    override fun refundReasonTypeList(): Observable<BaseResult<List<RefundType>>> {
        return delegate.refundReasonTypeList()
    }

    /**
     * Uses the same path as the map-based refundApply below, but sends exactly these two fields
     * and declares the reply as RefundOrderApplyDetailBean instead of RefundApplyInfoBean.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    override fun refundOrderApplyDetail(
        @Field("purchaseSubOrderId") purchaseSubOrderId: String,
        @Field("batchOrderId") batchOrderId: String
    ): Observable<BaseResult<RefundOrderApplyDetailBean>> {
        return delegate.refundOrderApplyDetail(purchaseSubOrderId, batchOrderId)
    }

    /**
     * Shares its path with cancelOrderRefund. This version sends only refundId and types the reply
     * as Int, whereas the other sends an arbitrary map and types the reply as Any.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundCancel")
    override fun orderRefundCancel(@Field("refundId") refundId: String): Observable<BaseResult<Int>> {
       return delegate.orderRefundCancel(refundId)
    }

    /**
     * Shares its path with getOrderRefundInfo. This version sends a single refundId field and
     * expects RefundDetailBean; the other sends a map and expects RefundInfo.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    override fun refundOrderDetail(@Field("refundId") refundId: String): Observable<BaseResult<RefundDetailBean>> {
        return delegate.refundOrderDetail(refundId)
    }

    /**
     * The Int is sent as its decimal text, so currentPage 3 produces the form field currentPage=3.
     * Which number is the first page is left to the server.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundListV2")
    override fun getOrderRefundList(
        @Field("currentPage") currentPage: Int
    ): Observable<BaseResult<List<RefundDate>>> {
        return delegate.getOrderRefundList(currentPage)
    }

    /**
     * Coroutine counterpart of getOrderRefundList. It has the same path and field, but it suspends
     * and returns BaseResult directly instead of an Observable.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundListV2")
    override suspend fun getOrderRefundListV2(
        @Field("currentPage") currentPage: Int
    ): BaseResult<List<RefundDate>> {
        return delegate.getOrderRefundListV2(currentPage)
    }

    /**
     * Parameterless. The ProbationDueModel payload may be null.
     */
    @POST("api/user/getUserStatus")
    override fun getUserStatus(): Observable<BaseResult<ProbationDueModel?>> {
        return delegate.getUserStatus()
    }

    /**
     * Five methods post to this same getNacosValue path: this one, fetchScoreType,
     * queryServicesVideos, fetchAIOpen and querySmallGame. Each declares a different result type,
     * so the fields a caller sends must match the method it calls. Here both the map and its
     * values are nullable.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override fun fetchChatBackgroundList(@FieldMap map:Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResult<List<ChatBackgroundBean>?>> {
        return delegate.fetchChatBackgroundList(map)
    }

    /**
     * fetchChatBackgroundListV1 and V2 hit the same path. V1 returns an Observable and takes a
     * nullable map of Any; V2 suspends and takes a map of String?.
     */
    @FormUrlEncoded
    @POST("sm/background/getList")
    override fun fetchChatBackgroundListV1(@FieldMap map:Map<String, @JvmSuppressWildcards Any>?): Observable<BaseResult<ChatBackgroundBeamWrapper?>> {
        return delegate.fetchChatBackgroundListV1(map)
    }

    /**
     * Coroutine form of fetchChatBackgroundListV1 with the same reply type,
     * ChatBackgroundBeamWrapper?.
     */
    @FormUrlEncoded
    @POST("sm/background/getList")
    override suspend fun fetchChatBackgroundListV2(@FieldMap map:Map<String, String?>): BaseResult<ChatBackgroundBeamWrapper?> {
        return delegate.fetchChatBackgroundListV2(map)
    }

    /**
     * Parameterless read whose BrandTheme payload may be null.
     */
    @POST("api/brand/theme/getBrandTheme")
    override fun getBrandTheme(): Observable<BaseResult<BrandTheme?>> {
       return delegate.getBrandTheme()
    }

    /**
     * Sends its parameters as form fields from the map. It reads freight refund data before
     * applyFreightRefund submits it.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getPostageRefundInfo")
    override fun getFreightRefundInfo(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResult<RefundInfo>> {
        return delegate.getFreightRefundInfo(params)
    }

    @FormUrlEncoded
    @POST("api/order/refund/refundCancel")
    override fun cancelOrderRefund(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>> {
        return delegate.cancelOrderRefund(params)
    }

    /**
     * Sends the RefundApplyFreightReq as the body. The reply type is Any, so callers check only
     * the BaseResult status.
     */
    @POST("api/order/refund/applyPostageRefund")
    override fun applyFreightRefund(@Body req: RefundApplyFreightReq): Observable<BaseResult<Any>> {
        return delegate.applyFreightRefund(req)
    }

    /**
     * The map of non-null strings is sent as form fields.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/user/setting/submitV2")
    override fun updateAccountInfo(@FieldMap map: Map<String, String>): Observable<BaseResult<Any?>> {
        return delegate.updateAccountInfo(map)
    }

    /**
     * Sends the filter in OrderCountsReq as the body and receives per-status counts as one
     * OrderCountsBean.
     */
    @POST("api/order/get-statics")
    override fun orderCounts(@Body req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>> {
        return delegate.orderCounts(req)
    }

    /**
     * Suspend call whose list payload may be null, separately from the BaseResult itself.
     */
    @POST("activity/home/list")
    override suspend fun getMainActive(): BaseResult<List<MainActiveItem>?> {
        return delegate.getMainActive()
    }

    /**
     * Uses the shared getNacosValue path. The single key field selects the content, which is read
     * as a MutableList of ScoreTypeBean.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override suspend fun fetchScoreType(@Field("key") key: String): BaseResult<MutableList<ScoreTypeBean>>{
        return delegate.fetchScoreType(key)
    }

    /**
     * The argument named currentPage is sent under the userId form field, with groupId alongside
     * it. pendantListManager reads the same PendantBeaWrapper type with no parameters.
     */
    @FormUrlEncoded
    @POST("sm/user/pendant/list")
    override fun pendantList(
        @Field("userId") currentPage: String,
        @Field("groupId") groupId: String
    ): Observable<BaseResult<PendantBeaWrapper?>> {
        return delegate.pendantList(currentPage, groupId)
    }

    /**
     * Sends four string form fields, each under its own name. The allowed values of type are not
     * defined here; they are passed through as text.
     */
    @FormUrlEncoded
    @POST("sm/user/pendant/set")
    override fun groupNumberPendantSet(
        @Field("userId") userId: String,
        @Field("groupId") groupId: String,
        @Field("pendantId") pendantId: String,
        @Field("type") type: String
    ): Observable<BaseResult<Int>> {
        return delegate.groupNumberPendantSet(userId, groupId, pendantId, type)
    }

    /**
     * Sends a single couponId form field; the reply is an Int.
     */
    @FormUrlEncoded
    @POST("api/new/coupon/receiveCoupon")
    override fun receiveCoupon(@Field("couponId") couponId: String): Observable<BaseResult<Int>> {
        return delegate.receiveCoupon(couponId)
    }

    /**
     * Sends accountId and returns the customer-service identifier as a String.
     */
    @FormUrlEncoded
    @POST("sm/user/getCustomerService")
    override fun getServiceClient(@Field("accountId") accountId: String): Observable<BaseResult<String>> {
        return delegate.getServiceClient(accountId)
    }

    /**
     * The leading slash resolves this path from the host root instead of the base URL's path.
     */
    @FormUrlEncoded
    @POST("/sm/group/intergral/myIntegralExpire")
    override fun expiringScoreInfo(@Field("userId") userId: String): Observable<BaseResult<ExpiringScoreInfo>> {
        return delegate.expiringScoreInfo(userId)
    }

    /**
     * Shares api/pay/applyPay with applyPay. This one sends UNPayParamReq and leaves the reply as
     * a raw fastjson JSONObject, so callers read its fields by name; applyPay sends PayParamReq
     * and maps the reply to PayResponse.
     */
    @POST("api/pay/applyPay")
    override fun applePay(@Body req: UNPayParamReq): Observable<BaseResult<JSONObject>> {
        return delegate.applePay(req)
    }

    /**
     * The JieLongRequestBean is sent as a JSON body. The same call serves both adding and editing,
     * and the Int reply carries the outcome.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/pickDragonAddOrEdit")
    override fun jieLongAddOrEdit(@Body body: JieLongRequestBean): Observable<BaseResult<Int>>{
        return delegate.jieLongAddOrEdit(body)
    }

    /**
     * Sends the PollRequestBean as a JSON body.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/voteAdd")
    override fun voteAdd(@Body body: PollRequestBean): Observable<BaseResult<Int>> {
        return delegate.voteAdd(body)
    }

    /**
     * The map is sent as a JSON body. removeNicePiece, by contrast, sends its identifier as a form
     * field.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/essence/getEssence")
    override fun fetchNicePieceList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<NicePieceBean>>> {
        return delegate.fetchNicePieceList(body)
    }

    /**
     * Sends essenceActivityId as a form field. The Boolean payload is nullable.
     */
    @FormUrlEncoded
    @POST("api/essence/removeEssence")
    override fun removeNicePiece(@Field("essenceActivityId") essenceActivityId: String): Observable<BaseResult<Boolean?>> {
        return delegate.removeNicePiece(essenceActivityId)
    }

    /**
     * The map of non-null strings becomes a JSON object body.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/pickDragonGetInfo")
    override fun fetchJieLongInfo(@Body body: Map<String, String>): Observable<BaseResult<JieLongResponseBean>> {
        return delegate.fetchJieLongInfo(body)
    }

    /**
     * hotProductList and hotBuyV2 hit different paths. The first returns a plain list of
     * HotProduct; the V2 call returns one HotBuyInfo and takes only string values.
     */
    @FormUrlEncoded
    @POST("api/item/getHotList")
    override fun hotProductList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<HotProduct>>> {
        return delegate.hotProductList(map)
    }

    @FormUrlEncoded
    @POST("api/item/getHotListV2")
    override fun hotBuyV2(@FieldMap map: Map<String, String>): Observable<BaseResult<HotBuyInfo>> {
        return delegate.hotBuyV2(map)
    }

    /**
     * Both ids travel in the query string and no body is declared. The reply is the order detail
     * as it stands after the address change.
     */
    @POST("sm/groupFunction/updateAddress")
    override fun updateOrderAddress(
        @Query("orderId") orderId: String,
        @Query("addressId") addressId: String
    ): Observable<BaseResult<OrdersDetailBean>> {
        return delegate.updateOrderAddress(orderId, addressId)
    }

    /**
     * Sends PayParamReq and maps the reply to PayResponse. It is the typed counterpart of applePay
     * on the same path.
     */
    @POST("api/pay/applyPay")
    override fun applyPay(@Body req: PayParamReq): Observable<BaseResult<PayResponse>> {
        return delegate.applyPay(req)
    }

    /**
     * A GET where each map entry becomes one query parameter. The value type is nullable.
     */
    @GET("app/item/searchV2")
    override fun searchGoodsList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResult<SearChResultBean>> {
        return delegate.searchGoodsList(map)
    }

    /**
     * The leading slash resolves this path from the host root. The map is sent as form fields.
     */
    @FormUrlEncoded
    @POST("/app/purchaseRequire/addOrInput")
    override fun searchSubmit(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>> {
        return delegate.searchSubmit(params)
    }

    /**
     * Sends itemNumId as a single query parameter.
     */
    @Deprecated("replace by goodsDetailV3")
    @GET("app/item/detailV2")
    override fun goodsDetail(@Query("itemNumId") itemNumId: String): Observable<BaseResult<GoodsDetailBean>> {
        return delegate.goodsDetail(itemNumId)
    }

    /**
     * All detail parameters come from the map as query parameters, in place of the single
     * itemNumId used by goodsDetail.
     */
    @GET("app/item/detailV3")
    override fun goodsDetailV3(@QueryMap map: Map<String, String>): Observable<BaseResult<GoodsDetailBean>> {
        return delegate.goodsDetailV3(map)
    }

    /**
     * Brand lookup with its parameters sent as form fields.
     */
    @FormUrlEncoded
    @POST("app/brand/search")
    override fun brandDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<BrandDetailVO>> {
        return delegate.brandDetail(params)
    }

    /**
     * The token goes in the idempotent-token header, separate from the OrderCreateReq body.
     * orderCreateToken is the method here that returns an IdempotentTokenBean.
     */
    @POST("api/order/createV2")
    override fun orderCreate(@Header("idempotent-token") token:String, @Body req: OrderCreateReq): Observable<BaseResult<OrderCreateResult>> {
        return delegate.orderCreate(token,req)
    }

    /**
     * A GET whose only parameter, supplierId, travels in the query string.
     */
    @GET("app/supplier/detail")
    @Headers("Content-Type:application/json")
    override fun merChatDetail(@Query("supplierId") supplierId: String): Observable<BaseResult<MerChatDetailModel>> {
        return delegate.merChatDetail(supplierId)
    }

    /**
     * Sends the BrandStarReq as the body and returns an Int.
     */
    @POST("api/brand/theme/addUserBrandRecord")
    override fun addUserBrandRecord(@Body req: BrandStarReq): Observable<BaseResult<Int>> {
        return delegate.addUserBrandRecord(req)
    }

    /**
     * Sends the AppADVoReq as the body. The advertisement payload may be null, for example when
     * there is nothing to show.
     */
    @POST("api/appAD/getAdvertisement")
    override fun getAppAdvertisement(@Body req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO?>> {
        return delegate.getAppAdvertisement(req)
    }

    /**
     * Paged supplier list. Its parameters are sent form-encoded from the map.
     */
    @FormUrlEncoded
    @POST("app/supplier/list")
    override fun getMerChatList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<MutableList<Model>>> {
        return delegate.getMerChatList(params)
    }

    /**
     * The filter and paging go in the OrderListReq body. The result is a MutableList of orders.
     */
    @POST("api/order/list")
    override fun orderList(@Body req: OrderListReq): Observable<BaseResult<MutableList<OrderListBean>>> {
        return delegate.orderList(req)
    }

    /**
     * Sends the receipt confirmation as a JSON body; the reply is a Boolean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/receive")
    override fun orderReceive(@Body body: OrderReceiveRequestBean): Observable<BaseResult<Boolean>> {
        return delegate.orderReceive(body)
    }

    /**
     * The cart methods below all send typed request objects as bodies. Only cartCount takes no
     * parameters.
     */
    @POST("api/cart/add")
    override fun cartAdd(@Body req: CartAddReq): Observable<BaseResult<Int>> {
        return delegate.cartAdd(req)
    }

    /**
     * Sends a CartBuyReq and returns the resulting CartListBean.
     */
    @POST("api/cart/buy")
    override fun cartBuy(@Body req: CartBuyReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartBuy(req)
    }

    /**
     * Recalculates the cart from a CartCalculateReq. It returns a full CartListBean rather than
     * only totals.
     */
    @POST("api/cart/calculate")
    override fun cartCalculate(@Body req: CartCalculateReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartCalculate(req)
    }

    /**
     * Takes the same request type, CartDelReq, as cartDelete, but it targets the checkout path and
     * returns a CartListBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/cart/checkout")
    override fun cartCheckout(@Body req: CartDelReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartCheckout(req)
    }

    /**
     * Parameterless. The count arrives typed as Any, so callers must convert it themselves.
     */
    @POST("api/cart/getCount")
    override fun cartCount(): Observable<BaseResult<Any>> {
        return delegate.cartCount()
    }

    /**
     * The request parameter is declared nullable. The reply type is Any.
     */
    @POST("api/cart/delete")
    override fun cartDelete(@Body req: CartDelReq?): Observable<BaseResult<Any>> {
        return delegate.cartDelete(req)
    }

    /**
     * Postage is returned as a list of CartPostagBean entries. The request is declared nullable.
     */
    @POST("api/cart/getPostagePrice")
    override fun cartGetPostagePrice(@Body req: CartPostageCalReq?): Observable<BaseResult<MutableList<CartPostagBean>>> {
        return delegate.cartGetPostagePrice(req)
    }

    /**
     * Sends a CartIndexReq and returns the cart as a CartListBean.
     */
    @POST("api/cart/index")
    override fun cartIndex(@Body req: CartIndexReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartIndex(req)
    }

    /**
     * Sends the settings change as a JSON body; the Int payload is nullable.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/user/updateNotice")
    override fun updateNotifiStatue(@Body body: NotificationUpdateRequestBean): Observable<BaseResult<Int?>> {
        return delegate.updateNotifiStatue(body)
    }

    /**
     * Uses the shared getNacosValue path. It always sends the key field and adds every entry of
     * the optional map as further fields, so a map that also contains "key" produces that field
     * twice.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override fun queryServicesVideos(
        @Field("key") key: String,
        @FieldMap map: Map<String, String>?
    ): Observable<BaseResult<MutableList<ServicesVideoItem>>> {
        return delegate.queryServicesVideos(key,map)
    }

    /**
     * The map is sent as a JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("api/item/getInnerItemList")
    override fun groupInnerListPublishing(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GoodsPublishingBean>>> {
        return delegate.groupInnerListPublishing(body)
    }

    /**
     * The PBGoodsRequestBean body is declared nullable, and the reply payload is Any?.
     */
    @Headers("Content-Type:application/json")
    @POST("api/item/publishGroupInnerItem")
    override fun publishGPGoods(@Body body: PBGoodsRequestBean?): Observable<BaseResult<Any?>> {
        return delegate.publishGPGoods(body)
    }

    /**
     * The value of type is URL-encoded and substituted for {type}. For example, "new" yields
     * /api/itemList/new, while "a/b" is encoded to a%2Fb rather than adding a segment. The leading
     * slash ignores the base URL's path.
     */
    @POST("/api/itemList/{type}")
    override fun getGoodsListByType(
        @Path("type") type: String,
        @Body req: GoodsListReq
    ): Observable<BaseResult<ItemListVoModel>> {
        return delegate.getGoodsListByType(type,req)
    }

    /**
     * A GET with no parameters. The list payload may be null.
     */
    @GET("sm/group/getRecommendType")
    override fun recommandGroup(): Observable<BaseResult<List<GroupItemBean>?>> {
        return delegate.recommandGroup()
    }

    /**
     * The password travels in the payPassword header, not in the RedPackageSendBean body.
     */
    @Headers("Content-Type:application/json")
    @POST("sm/group/intergral/send")
    override fun sendRedPackage(
        @Body body: RedPackageSendBean,
        @Header("payPassword") pwd: String
    ): Observable<BaseResult<Any>> {
        return delegate.sendRedPackage(body,pwd)
    }

    /**
     * The map, whose values may be null, is sent as a JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("sm/group/intergral/detai")
    override fun redRobInfo(@Body body: Map<String, String?>): Observable<BaseResult<RedPackFetchedInfoBean>> {
        return delegate.redRobInfo(body)
    }

    /**
     * The argument named userId is sent under the activityPackageId form field.
     */
    @FormUrlEncoded
    @POST("api/item/endGroupInnerItem")
    override fun groupInnerFinish(@Field("activityPackageId") userId: String): Observable<BaseResult<Boolean>> {
       return delegate.groupInnerFinish(userId)
    }

    /**
     * Sends groupId as a form field and returns counts as a GroupInnerStatueBean.
     */
    @FormUrlEncoded
    @POST("api/item/getGroupInnerItemTotal")
    override fun groupInnerStatueCount(@Field("groupId") groupId: String): Observable<BaseResult<GroupInnerStatueBean>> {
       return delegate.groupInnerStatueCount(groupId)
    }

    /**
     * The map's entries are sent as form fields.
     */
    @FormUrlEncoded
    @POST("api/item/getGroupInnerItemDetail")
    override fun groupGoodsDetail(@FieldMap map: Map<String, String?>): Observable<BaseResult<GPGoodsDetailBean>> {
        return  delegate.groupGoodsDetail(map)
    }

    /**
     * The password goes in the payPassword header. The map body is declared nullable.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("pay/integral/applyPay")
    override  fun integralPay(@Header("payPassword") payPassword: String, @Body body: Map<String, @JvmSuppressWildcards Any>?): Observable<BaseResult<IntegralPayRepBean>> {
        return  delegate.integralPay(payPassword, body)
    }

    /**
     * Sends the RefundApplyReq as the body; the reply is untyped.
     */
    @POST("api/order/refund/applyOrderRefund")
    override fun applyOrderRefund(@Body req: RefundApplyReq): Observable<BaseResult<Any>> {
        return  delegate.applyOrderRefund(req)
    }

    /**
     * Shares its path with refundOrderDetail but sends a map and maps the reply to RefundInfo.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    override fun getOrderRefundInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundInfo>> {
        return  delegate.getOrderRefundInfo(params)
    }

    /**
     * The map is sent as a JSON body. The reply is the point amount computed for the refund price,
     * as a RefundIntegralBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/getIntegralByRefundPrice")
    override fun refundIntegralCalculate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundIntegralBean>> {
        return delegate.refundIntegralCalculate(body)
    }

    /**
     * refundApply is overloaded, and Kotlin picks the version by argument type. A map goes here,
     * form-encoded, to refundApply and returns RefundApplyInfoBean. A RefundApplyRequestBean goes
     * to applyOrderRefundV2 as JSON and returns a String.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    override fun refundApply(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResult<RefundApplyInfoBean>> {
        return delegate.refundApply(params)
    }

    /**
     * The JSON overload of refundApply. It takes a RefundApplyRequestBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/applyOrderRefundV2")
    override fun refundApply(@Body body: RefundApplyRequestBean): Observable<BaseResult<String>> {
        return delegate.refundApply(body)
    }

    /**
     * The map's entries are sent as form fields, and the String payload carries the result.
     */
    @FormUrlEncoded
    @POST("api/raffle/checkQuestion")
    override fun checkQuestion(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>> {
        return delegate.checkQuestion(map)
    }

    /**
     * Same shape as checkQuestion, sent to a different path.
     */
    @FormUrlEncoded
    @POST("api/raffle/checkTryAfterQuestion")
    override fun checkTryAfterQuestion(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>> {
      return  delegate.checkTryAfterQuestion(map)
    }

    /**
     * A GET with no parameters. The String payload may be null.
     */
    @GET("api/pay/wxmpOpenId")
    override fun getOpenWXId(): Observable<BaseResult<String?>> {
        return delegate.getOpenWXId()
    }

    /**
     * The map is sent as a JSON body. The result is a list of GroupRaffleBean.
     */
    @Headers("Content-Type:application/json")
    @POST("api/raffle/getGroupRaffleActivityList")
    override fun getGroupRaffleActivityList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupRaffleBean>>> {
        return delegate.getGroupRaffleActivityList(body)
    }

    /**
     * Same JSON-map shape as the raffle list above, returning a list of GroupGoodsBean.
     */
    @Headers("Content-Type:application/json")
    @POST("api/item/getGroupInnerItemList")
    override fun getGroupInnerItemList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupGoodsBean>>> {
        return delegate.getGroupInnerItemList(body)
    }

    /**
     * These four suspend queries each send a map of strings as the body. The common and try paths
     * each have an all-activities variant typed TryoutActiveBean and a "my" variant typed
     * TryoutActiveAppliedBean.
     */
    @POST("api/raffle/getCommonRaffleActivityList")
    override suspend fun queryRaffleList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>> {
        return delegate.queryRaffleList(map)
    }

    /**
     * The "my" variant for common raffles, typed TryoutActiveAppliedBean.
     */
    @POST("api/raffle/getMyCommonRaffleActivityList")
    override suspend fun queryMyRaffleList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>> {
       return  delegate.queryMyRaffleList(map)
    }

    /**
     * The all-activities variant for try raffles, typed TryoutActiveBean.
     */
    @POST("api/raffle/getTryRaffleActivityList")
    override suspend fun queryTryoutList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>> {
       return  delegate.queryTryoutList(map)
    }

    /**
     * The "my" variant for try raffles, typed TryoutActiveAppliedBean.
     */
    @POST("api/raffle/getMyTryRaffleActivityList")
    override suspend fun queryMyTryoutList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>> {
       return  delegate.queryMyTryoutList(map)
    }

    /**
     * Sends the argument id under the activityPackageId form field. The detail payload may be
     * null.
     */
    @FormUrlEncoded
    @POST("api/raffle/getTryRaffleActivityDetail")
    override fun queryTryoutDetail(@Field("activityPackageId") id: String): Observable<BaseResult<TryoutDetailInfo?>> {
        return  delegate.queryTryoutDetail(id)
    }

    /**
     * Sends the same activityPackageId field as queryTryoutDetail. Individual entries in the
     * returned list may be null.
     */
    @FormUrlEncoded
    @POST("api/raffle/getWinUserList")
    override fun tryoutUsers(@Field("activityPackageId") id: String): Observable<BaseResult<List<TryoutUserItem?>>> {
      return   delegate.tryoutUsers(id)
    }

    /**
     * Suspend form post. The PrizeBean payload may be null.
     */
    @FormUrlEncoded
    @POST("sm/userFunction/getPuzzleGiftReceived")
    override suspend fun fetchPrizeAcquireInfo(@FieldMap map: Map<String, String>): BaseResult<PrizeBean?>{
        return delegate.fetchPrizeAcquireInfo(map)
    }

    /**
     * The leading slash resolves the path from the host root. The PrizeWithPackageBean payload may
     * be null.
     */
    @FormUrlEncoded
    @POST("/api/user/getNoticeDetail")
    override suspend fun fetchPrizeWithPackageInfo(@FieldMap map: Map<String, String>): BaseResult<PrizeWithPackageBean?>{
        return delegate.fetchPrizeWithPackageInfo(map)
    }

    /**
     * The map's entries are sent as form fields, and a String is returned.
     */
    @FormUrlEncoded
    @POST("api/raffle/checkCommand")
    override fun checkActiveCommend(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>> {
        return  delegate.checkActiveCommend(map)
    }

    /**
     * Parameterless counterpart of pendantList that returns the same wrapper type.
     */
    @POST("sm/user/pendant/groupList")
    override fun pendantListManager(): Observable<BaseResult<PendantBeaWrapper?>> {
       return delegate.pendantListManager()
    }

    /**
     * Sends userId as a form field and returns the settings that updateNotifiStatue changes.
     */
    @FormUrlEncoded
    @POST("api/user/getNoticeSet")
    override fun fetchNotifiStatues(@Field("userId") userId: String): Observable<BaseResult<NotificationSettingBean>> {
        return delegate.fetchNotifiStatues(userId)
    }

    /**
     * The map becomes the body and the password goes in the payPassword header.
     */
    @POST("api/raffle/applyRaffleActivity")
    override fun applyActive(@Body map: Map<String, String>, @Header("payPassword") pwd:String): Observable<BaseResult<Any>> {
       return  delegate.applyActive(map,pwd)
    }

    /**
     * encoded = true sends keys and values as given, without further URL encoding. Callers must
     * therefore pass values that are already percent-encoded wherever reserved characters occur.
     */
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroup")
    override fun applyJoinGroup(@FieldMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Boolean>> {
        return delegate.applyJoinGroup(map)
    }

    /**
     * The leading slash ignores the base URL's path. The path argument is sent in the query
     * string, so it is URL-encoded rather than treated as part of the request path. The result
     * feeds orderCreate's header.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/form/token")
    override fun orderCreateToken(@Query("path") path: String): Observable<BaseResult<IdempotentTokenBean>> {
        return delegate.orderCreateToken(path)
    }

    /**
     * Suspend call that sends a single activityPackageId form field.
     */
    @FormUrlEncoded
    @POST("api/raffle/confirmAddress")
    override suspend fun confirmAddressForActive(@Field("activityPackageId") id: String): BaseResult<Any> {
        return delegate.confirmAddressForActive(id)
    }

    /**
     * Suspend call that sends the map of strings as the body.
     */
    @POST("api/raffle/ModifyAddress")
    override suspend fun modifyAddressForActive(@Body map: Map<String, String>): BaseResult<Any> {
        return delegate.modifyAddressForActive(map)
    }

    /**
     * A GET whose themeId travels in the query string. The leading slash resolves the path from
     * the host root.
     */
    @GET("/api/blackboardReport/getTheme")
    override suspend fun getBlackBoardTheme(@Query("themeId") themeId: String): BaseResult<BlackBoardThemeResp?> {
return     delegate.getBlackBoardTheme(themeId)
    }

    /**
     * Uses the shared getNacosValue path. The reply is read as AIOpenResp.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override suspend fun fetchAIOpen(@Field("key") key: String): BaseResult<AIOpenResp> {
        return  delegate.fetchAIOpen(key)
    }

    /**
     * The password goes in the payPassword header. The form map is nullable, and so are its
     * values.
     */
    @FormUrlEncoded
    @POST("api/item/exchangeCoupon")
    override fun covertStudyCoupon(
        @Header("payPassword") payPassword: String,
        @FieldMap map: Map<String, String?>?
    ): Observable<BaseResult<Int>> {
        return  delegate.covertStudyCoupon(payPassword,map)
    }

    /**
     * The map is sent as a JSON body; an Int is returned.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/raffle/share")
    override fun raffleShare(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Int>> {
        return  delegate.raffleShare(body)
    }

    /**
     * Sends token as a form field. The reply arrives as a String rather than a typed bean.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/user/member_detailV3")
    override fun fetchAccountInfo(@Field("token") token: String): Observable<BaseResult<String>> {
        return delegate.fetchAccountInfo(token)
    }

    /**
     * The three pay-password calls below all send a map as the body. Only setPayPassword allows
     * null values in it.
     */
    @POST("sm/user/changePayPassword")
    override fun checkPayPassword(@Body map: Map<String, String>): Observable<BaseResult<Any>> {
       return delegate.checkPayPassword(map)
    }

    /**
     * The setter, whose map allows null values.
     */
    @POST("sm/user/setPayPassword")
    override fun setPayPassword(@Body map: Map<String, String?>): Observable<BaseResult<Any>> {
       return delegate.setPayPassword(map)
    }

    /**
     * Sends a map of non-null strings as the body.
     */
    @POST("sm/user/forgetPayPassword")
    override fun checkVerifyForgetPWD(@Body map: Map<String, String>): Observable<BaseResult<Any>> {
       return delegate.checkVerifyForgetPWD(map)
    }

    /**
     * Takes the same parameters and returns the same result type as calculateItemPreferential, but
     * calls the older path.
     */
    @Deprecated("v3版本起用，itemCoupon弃用,改用 itemPreferential")
    @FormUrlEncoded
    @POST("api/item/calculateItemCoupon")
    override fun calculateItemCoupon(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ItemCouponGoodsDetailBean>> {
        return delegate.calculateItemCoupon(params)
    }

    /**
     * Sends form-encoded parameters and returns an ItemCouponGoodsDetailBean.
     */
    @FormUrlEncoded
    @POST("api/item/calculateItemPreferential")
    override fun calculateItemPreferential(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ItemCouponGoodsDetailBean>> {
        return delegate.calculateItemPreferential(params)
    }

    /**
     * goodsListIm and brandListIm share one shape, a form map. They return ChooseGoodsBean and
     * ChooseBrandBean lists respectively.
     */
    @FormUrlEncoded
    @POST("api/im/goodsList")
    override fun goodsListIm(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ChooseGoodsBean>>> {
        return delegate.goodsListIm(params)
    }

    /**
     * Same form-map shape as goodsListIm, returning a list of ChooseBrandBean.
     */
    @FormUrlEncoded
    @POST("api/im/brandList")
    override fun brandListIm(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ChooseBrandBean>>> {
        return delegate.brandListIm(params)
    }

    /**
     * A GET with the map sent as query parameters. The result is a list of supplier item entries.
     */
    @GET("app/supplier/item/detail")
    @Headers("Content-Type:application/json")
    override fun brandListInMerChat(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>> {
        return delegate.brandListInMerChat(params)
    }

    /**
     * Parameterless; it returns the category list.
     */
    @POST("api/item/getCategoryList")
    override fun getCategoryList(): Observable<BaseResult<List<CategoryItemBean>>> {
        return delegate.getCategoryList()
    }

    /**
     * A GET with no parameters that returns a single StoreHomeBean.
     */
    @GET("app/homePageInfo")
    override fun homePageInfo(): Observable<BaseResult<StoreHomeBean>> {
        return delegate.homePageInfo()
    }

    /**
     * Sends the form map and returns a SeriesProductBean.
     */
    @FormUrlEncoded
    @POST("app/itemGroup")
    override fun seriesProductList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<SeriesProductBean>> {
        return delegate.seriesProductList(map)
    }

    /**
     * The V1 and V2 reward lists both send a map as a JSON body. V1's list may be null and holds
     * GameRewardBean; V2's list holds GameRewardItemBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/userFunction/getGameGiftNoticeList")
    override fun fetchUserRewardList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GameRewardBean>?>> {
        return delegate.fetchUserRewardList(params)
    }

    /**
     * The V2 reward list. It holds GameRewardItemBean entries and the list itself is not nullable.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/userFunction/getGameGiftNoticeListV2")
    override fun fetchUserRewardListV2(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GameRewardItemBean>>> {
        return delegate.fetchUserRewardListV2(params)
    }

    /**
     * Suspend call whose body is a MutableMap of strings. It reads the backgrounds that
     * setChatBackground writes.
     */
    @POST("sm/background/get")
    override suspend fun getChatBackground(@Body map: MutableMap<String, String>): BaseResult<List<ChatBgBean>> {
        return delegate.getChatBackground(map)
    }

    /**
     * Sends the ChatBackgroundSetRequestBean as a JSON body. The Int payload may be null.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/background/set")
    override fun setChatBackground(@Body body: ChatBackgroundSetRequestBean): Observable<BaseResult<Int?>> {
        return delegate.setChatBackground(body)
    }

    /**
     * A GET that sends each map entry as a query parameter.
     */
    @GET("api/getIpRegin")
    override fun getIPArea(@QueryMap map: Map<String, String>): Observable<BaseResult<IPArea>> {
        return delegate.getIPArea(map)
    }

    /**
     * Uses the shared getNacosValue path. The list payload may be null.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override suspend fun querySmallGame(@Field("key") key: String): BaseResult<MutableList<HomeSmallGameEntity>?> {
        return delegate.querySmallGame(key)
    }

    /**
     * Four methods post to api/cart/buyNow, and all return CartListBean. This one takes a nullable
     * GPGoodsBuyRequestBean; the others take a plain map, a prebuilt RequestBody and a
     * GoodsBuyNowRequestBean.
     */
    @Headers("Content-Type:application/json")
    @POST("api/cart/buyNow")
    override fun toBuy(@Body body: GPGoodsBuyRequestBean?): Observable<BaseResult<CartListBean>> {
        return delegate.toBuy(body)
    }

    /**
     * The buy-now map variant. Its map is sent as the body.
     */
    @POST("api/cart/buyNow")
    override fun toBuyIntegral(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<CartListBean>> {
        return delegate.toBuyIntegral(body)
    }

    /**
     * The RequestBody is sent exactly as built, with its own content type and no converter step,
     * so the caller controls the whole payload.
     */
    @POST("api/cart/buyNow")
    override fun toBuyIntegralV2(@Body body: RequestBody): Observable<BaseResult<CartListBean>> {
        return delegate.toBuyIntegralV2(body)
    }

    /**
     * Sends a GoodsBuyNowRequestBean as a JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("api/cart/buyNow")
    override fun toBuyNormal(@Body body: GoodsBuyNowRequestBean): Observable<BaseResult<CartListBean>> {
        return delegate.toBuyNormal(body)
    }

    /**
     * Sends the UNPayReq as the body and returns the prepared payment data as a UNPayDataBean.
     */
    @POST("api/pay/preparePayV2")
    override fun unPayData(@Body req: UNPayReq): Observable<BaseResult<UNPayDataBean>> {
        return delegate.unPayData(req)
    }

    /**
     * Sends the return shipment details as a JSON body; the reply is an Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/addReturnLogistics")
    override fun uploadLogisticsInfo(@Body body: UploadLogisticsRequest): Observable<BaseResult<Int>> {
        return delegate.uploadLogisticsInfo(body)
    }
}
