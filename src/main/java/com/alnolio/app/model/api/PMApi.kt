/*
 * Implements Api as a single shared object whose every method hands its arguments unchanged to a
 * delegate that Retrofit builds from the same interface, so each body is a one-line pass-through.
 * The annotations on each override describe the HTTP request for that call: its verb, path, form
 * fields, query values, headers and body. Methods that return Observable start their request when
 * subscribed, while suspend methods run it inside the calling coroutine and return the parsed
 * BaseResult or throw. The only state is the delegate, created once when the object is first
 * touched, so pmRetrofit must be ready by then. Several paths are shared by methods with different
 * parameter and result types, so the method chosen fixes how the reply is parsed.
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
 * Being an object, PMApi is one instance usable wherever an Api is expected; each abstract method
 * added to Api needs a matching forwarding override here before this object compiles again.
 */
object PMApi : Api {

    // Every call is forwarded to the Retrofit-generated implementation of Api
    private val delegate: Api = pmRetrofit.create(Api::class.java)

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
     * The first argument, named currentPage, is sent under the form name userId, so callers must
     * pass the user id in that position; groupId is the second field.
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
     * A POST with no parameters; Retrofit still attaches an empty body because the method requires
     * one.
     */
    @POST("sm/user/pendant/groupList")
    override fun pendantListManager(): Observable<BaseResult<PendantBeaWrapper?>> {
        return delegate.pendantListManager()
    }


    @FormUrlEncoded
    @POST("api/item/getGroupInnerItemDetail")
    override fun groupGoodsDetail(@FieldMap map: Map<String, String?>): Observable<BaseResult<GPGoodsDetailBean>> {
        return delegate.groupGoodsDetail(map)
    }

    @Headers("Content-Type:application/json")
    @POST("api/cart/buyNow")
    override fun toBuy(@Body body: GPGoodsBuyRequestBean?): Observable<BaseResult<CartListBean>> {

        return delegate.toBuy(body)
    }

    @Headers("Content-Type:application/json")
    @POST("api/cart/buyNow")
    override fun toBuyNormal(@Body body: GoodsBuyNowRequestBean): Observable<BaseResult<CartListBean>> {
        return delegate.toBuyNormal(body)
    }

    @POST("api/cart/buyNow")
    override fun toBuyIntegral(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<CartListBean>> {
        return delegate.toBuyIntegral(body)
    }


    @POST("api/cart/buyNow")
    override fun toBuyIntegralV2(@Body body: RequestBody): Observable<BaseResult<CartListBean>> {
        return delegate.toBuyIntegralV2(body)
    }


    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("pay/integral/applyPay")
    override fun integralPay(
        @Header("payPassword") payPassword: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>?
    ): Observable<BaseResult<IntegralPayRepBean>> {
        return delegate.integralPay(payPassword, body)
    }

    /**
     * A GET with no arguments; the reply is parsed as a list that may itself be null inside
     * BaseResult.
     */
    @GET("sm/group/getRecommendType")
    override fun recommandGroup(): Observable<BaseResult<List<GroupItemBean>?>> {
        return delegate.recommandGroup()
    }

    /**
     * The publishing request bean goes as JSON; the reply's data is left untyped as Any?, so
     * callers read only the BaseResult wrapper fields with any certainty.
     */
    @Headers("Content-Type:application/json")
    @POST("api/item/publishGroupInnerItem")
    override fun publishGPGoods(@Body body: PBGoodsRequestBean?): Observable<BaseResult<Any?>> {

        return delegate.publishGPGoods(body)
    }

    /**
     * The LogisticReq is serialized as the JSON body, and the reply is parsed as a list of
     * LogisticsOrderData.
     */
    @POST("api/order/get-logistics")
    override fun getLogistics(@Body req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>> {
        return delegate.getLogistics(req)
    }

    /**
     * One groupId form field; the reply is parsed into GroupInnerStatueBean.
     */
    @FormUrlEncoded
    @POST("api/item/getGroupInnerItemTotal")
    override fun groupInnerStatueCount(@Field("groupId") groupId: String): Observable<BaseResult<GroupInnerStatueBean>> {
        return delegate.groupInnerStatueCount(groupId)
    }

    /**
     * The filter map is posted as JSON, its Any values written by the converter according to their
     * runtime types.
     */
    @Headers("Content-Type:application/json")
    @POST("api/item/getInnerItemList")
    override fun groupInnerListPublishing(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GoodsPublishingBean>>> {
        return delegate.groupInnerListPublishing(body)
    }

    @POST("sm/groupFunction/updateAddress")
    override fun updateOrderAddress(
        @Query("orderId") orderId: String,
        @Query("addressId") addressId: String
    ): Observable<BaseResult<OrdersDetailBean>> {
        return delegate.updateOrderAddress(orderId, addressId)
    }

    /**
     * The argument named userId is sent as the activityPackageId form field, so callers pass the
     * activity package id here.
     */
    @FormUrlEncoded
    @POST("api/item/endGroupInnerItem")
    override fun groupInnerFinish(@Field("activityPackageId") userId: String): Observable<BaseResult<Boolean>> {
        return delegate.groupInnerFinish(userId)
    }

    @GET("app/item/detailV3")
    override fun goodsDetailV3(@QueryMap map: Map<String, String>): Observable<BaseResult<GoodsDetailBean>> {
        return delegate.goodsDetailV3(map)
    }


    /**
     * A string map posted as JSON; how a null value in it is written depends on the converter
     * rather than on Retrofit.
     */
    @Headers("Content-Type:application/json")
    @POST("sm/group/intergral/detai")
    override fun redRobInfo(@Body body: Map<String, String?>): Observable<BaseResult<RedPackFetchedInfoBean>> {
        return delegate.redRobInfo(body)
    }

    /**
     * One accountId form field; the reply is parsed into ScoreTaskBean.
     */
    @FormUrlEncoded
    @POST("sm/group/intergral/getMoreIntegral")
    override fun scoreTask(@Field("accountId") accountId: String): Observable<BaseResult<ScoreTaskBean>> {
        return delegate.scoreTask(accountId)
    }

    /**
     * The reply's data is a plain String, so any numeric total arrives as text for the caller to
     * parse.
     */
    @FormUrlEncoded
    @POST("sm/group/intergral/myIntegral")
    override fun totalScore(@Field("userId") userId: String): Observable<BaseResult<String>> {
        return delegate.totalScore(userId)
    }

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL, while myIntegral above has no slash and resolves beneath it. With a base path of /x/,
     * the two give /sm/group/intergral/myIntegralExpire and /x/sm/group/intergral/myIntegral.
     */
    @FormUrlEncoded
    @POST("/sm/group/intergral/myIntegralExpire")
    override fun expiringScoreInfo(@Field("userId") userId: String): Observable<BaseResult<ExpiringScoreInfo>> {
        return delegate.expiringScoreInfo(userId)
    }

    /**
     * Declares the form Content-Type with an explicit utf-8 charset, overriding the one Retrofit's
     * form body would carry. Entries in the map must still be non-null or Retrofit throws.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("sm/group/intergral/getIntegral")
    override fun getScoreRate(@FieldMap map: Map<String, String?>): Observable<BaseResult<ScoreRate>> {
        return delegate.getScoreRate(map)
    }

    /**
     * Any values in the field map are turned into text through the converter's string conversion,
     * which defaults to toString, so a page number 2 goes out as 2.
     */
    @FormUrlEncoded
    @POST("sm/group/intergral/integralDetail")
    override fun scoreList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<MutableList<ScoreBean>>> {
        return delegate.scoreList(map)
    }

    /**
     * sm/nacos/getNacosValue also serves querySmallGame, fetchAIOpen, queryServicesVideos and
     * fetchChatBackgroundList, each with its own result type. The reply is parsed as this method's
     * type, so the key passed must be one whose value has the shape of a ScoreTypeBean list.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override suspend fun fetchScoreType(@Field("key") key: String): BaseResult<MutableList<ScoreTypeBean>> {
        // Being suspend, a failed request surfaces as an exception in the caller's coroutine
        // rather than as an Observable error event.
        return delegate.fetchScoreType(key)
    }

    /**
     * Like integralPay, this call sends the pay password only as a header, while the red package
     * details go as the JSON body; the two arguments are independent.
     */
    @Headers("Content-Type:application/json")
    @POST("sm/group/intergral/send")
    override fun sendRedPackage(
        @Body body: RedPackageSendBean,
        @Header("payPassword") pwd: String
    ): Observable<BaseResult<Any>> {
        return delegate.sendRedPackage(body, pwd)
    }

    /**
     * The search parameters are sent as form fields through their string forms; the reply is
     * parsed into one BrandDetailVO.
     */
    @FormUrlEncoded
    @POST("app/brand/search")
    override fun brandDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<BrandDetailVO>> {
        return delegate.brandDetail(params)
    }

    /**
     * goodsListIm and brandListIm take the same Any-valued form map and differ only in path and in
     * the list type parsed.
     */
    @FormUrlEncoded
    @POST("api/im/goodsList")
    override fun goodsListIm(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ChooseGoodsBean>>> {
        return delegate.goodsListIm(params)
    }

    @FormUrlEncoded
    @POST("api/im/brandList")
    override fun brandListIm(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ChooseBrandBean>>> {
        return delegate.brandListIm(params)
    }

    /**
     * Each map entry becomes a query parameter on this GET through its string form; the reply is
     * parsed as a supplier item list.
     */
    @GET("app/supplier/item/detail")
    @Headers("Content-Type:application/json")
    override fun brandListInMerChat(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>> {
        return delegate.brandListInMerChat(params)
    }

    /**
     * A POST with no parameters; Retrofit sends an empty body.
     */
    @POST("api/item/getCategoryList")
    override fun getCategoryList(): Observable<BaseResult<List<CategoryItemBean>>> {
        return delegate.getCategoryList()
    }

    @GET("app/homePageInfo")
    override fun homePageInfo(): Observable<BaseResult<StoreHomeBean>> {
        return delegate.homePageInfo()
    }

    /**
     * Form fields from an Any-valued map; the reply is parsed into one SeriesProductBean.
     */
    @FormUrlEncoded
    @POST("app/itemGroup")
    override fun seriesProductList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<SeriesProductBean>> {
        return delegate.seriesProductList(map)
    }

    /**
     * setPayPassword, checkPayPassword and checkVerifyForgetPWD each post a string map as JSON and
     * leave the reply untyped; only setPayPassword allows null values, whose output is up to the
     * converter.
     */
    @POST("sm/user/setPayPassword")
    override fun setPayPassword(@Body map: Map<String, String?>): Observable<BaseResult<Any>> {
        return delegate.setPayPassword(map)
    }

    /**
     * checkPayPassword posts to the changePayPassword path.
     */
    @POST("sm/user/changePayPassword")
    override fun checkPayPassword(@Body map: Map<String, String>): Observable<BaseResult<Any>> {
        return delegate.checkPayPassword(map)
    }

    @POST("sm/user/forgetPayPassword")
    override fun checkVerifyForgetPWD(@Body map: Map<String, String>): Observable<BaseResult<Any>> {
        return delegate.checkVerifyForgetPWD(map)
    }

    /**
     * checkQuestion and checkTryAfterQuestion take the same nullable-valued field map; a null
     * value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("api/raffle/checkQuestion")
    override fun checkQuestion(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>> {
        return delegate.checkQuestion(map)
    }

    @FormUrlEncoded
    @POST("api/raffle/checkTryAfterQuestion")
    override fun checkTryAfterQuestion(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>> {
        return delegate.checkTryAfterQuestion(map)
    }

    /**
     * Like integralPay and sendRedPackage, this call sends a payPassword header next to its body.
     */
    @POST("api/raffle/applyRaffleActivity")
    override fun applyActive(
        @Body map: Map<String, String>,
        @Header("payPassword") pwd: String
    ): Observable<BaseResult<Any>> {
        return delegate.applyActive(map, pwd)
    }

    /**
     * encoded = true sends keys and values exactly as given, without percent-encoding, so the
     * caller must encode them first; an unencoded & inside a value would split it into extra
     * fields.
     */
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroup")
    override fun applyJoinGroup(@FieldMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Boolean>> {
        return delegate.applyJoinGroup(map)
    }

    /**
     * Posts the query map as JSON with a utf-8 Content-Type and parses a list of
     * NotificationItemBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/user/getNoticeListInfo")
    override fun fetchAppMessageList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<NotificationItemBean>>> {
        return delegate.fetchAppMessageList(body)
    }

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/user/updateNotice")
    override fun updateNotifiStatue(@Body body: NotificationUpdateRequestBean): Observable<BaseResult<Int?>> {
        return delegate.updateNotifiStatue(body)
    }

    /**
     * One userId form field; the reply is parsed into NotificationSettingBean.
     */
    @FormUrlEncoded
    @POST("api/user/getNoticeSet")
    override fun fetchNotifiStatues(@Field("userId") userId: String): Observable<BaseResult<NotificationSettingBean>> {
        return delegate.fetchNotifiStatues(userId)
    }

    /**
     * Each non-null map entry becomes a query parameter on this GET.
     */
    @GET("api/getIpRegin")
    override fun getIPArea(@QueryMap map: Map<String, String>): Observable<BaseResult<IPArea>> {
        return delegate.getIPArea(map)
    }

    /**
     * Entries with null values make Retrofit throw, as for the other nullable field maps.
     */
    @FormUrlEncoded
    @POST("api/raffle/checkCommand")
    override fun checkActiveCommend(@FieldMap map: Map<String, String?>): Observable<BaseResult<String>> {
        return delegate.checkActiveCommend(map)
    }

    /**
     * The share payload is posted as JSON; the reply's data is parsed as an Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/raffle/share")
    override fun raffleShare(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Int>> {
        return delegate.raffleShare(body)
    }

    @Headers("Content-Type:application/json")
    @POST("api/raffle/getGroupRaffleActivityList")
    override fun getGroupRaffleActivityList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupRaffleBean>>> {
        return delegate.getGroupRaffleActivityList(body)
    }

    /**
     * Shares the nacos path with fetchScoreType, so the key must name a value shaped as a
     * HomeSmallGameEntity list; the list itself may be null.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override suspend fun querySmallGame(@Field("key") key: String): BaseResult<MutableList<HomeSmallGameEntity>?> {
        return delegate.querySmallGame(key)
    }

    /**
     * An absolute path with no body: the POST goes to the host root regardless of the base URL's
     * path, and Retrofit sends an empty body.
     */
    @POST("/ChristmasMonth/getChristmasMonthId")
    override suspend fun fetchChristInfo(): BaseResult<String> {
        return delegate.fetchChristInfo()
    }

    /**
     * Same nacos path again, this time parsed into a single AIOpenResp object.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override suspend fun fetchAIOpen(@Field("key") key: String): BaseResult<AIOpenResp> {
        return delegate.fetchAIOpen(key)
    }

    /**
     * The key field and any extra fields from map are written into one form body, with the key
     * first.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override fun queryServicesVideos(
        @Field("key") key: String,
        @FieldMap map: Map<String, String>?
    ): Observable<BaseResult<MutableList<ServicesVideoItem>>> {
        return delegate.queryServicesVideos(key, map)
    }

    /**
     * The request bean is posted as JSON with a utf-8 Content-Type, and the reply's data is parsed
     * as an Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/pickDragonAddOrEdit")
    override fun jieLongAddOrEdit(@Body body: JieLongRequestBean): Observable<BaseResult<Int>> {
        return delegate.jieLongAddOrEdit(body)
    }

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/voteAdd")
    override fun voteAdd(@Body body: PollRequestBean): Observable<BaseResult<Int>> {
        return delegate.voteAdd(body)
    }

    /**
     * Posts the map as JSON; the reply is a list of GroupGoodsBean.
     */
    @Headers("Content-Type:application/json")
    @POST("api/item/getGroupInnerItemList")
    override fun getGroupInnerItemList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupGoodsBean>>> {
        return delegate.getGroupInnerItemList(body)
    }

    /**
     * One activityPackageId form field; the reply's data is untyped.
     */
    @FormUrlEncoded
    @POST("api/raffle/confirmAddress")
    override suspend fun confirmAddressForActive(@Field("activityPackageId") id: String): BaseResult<Any> {
        return delegate.confirmAddressForActive(id)
    }

    /**
     * The address fields are posted as a JSON string map.
     */
    @POST("api/raffle/ModifyAddress")
    override suspend fun modifyAddressForActive(@Body map: Map<String, String>): BaseResult<Any> {
        return delegate.modifyAddressForActive(map)
    }

    /**
     * An absolute path, resolved from the host root rather than under the base URL's path.
     */
    @FormUrlEncoded
    @POST("/api/user/getNoticeDetail")
    override suspend fun fetchPrizeWithPackageInfo(@FieldMap map: Map<String, String>): BaseResult<PrizeWithPackageBean?> {
        return delegate.fetchPrizeWithPackageInfo(map)
    }

    @FormUrlEncoded
    @POST("sm/userFunction/getPuzzleGiftReceived")
    override suspend fun fetchPrizeAcquireInfo(@FieldMap map: Map<String, String>): BaseResult<PrizeBean?> {
        return delegate.fetchPrizeAcquireInfo(map)
    }

    /**
     * The four suspend list queries post string maps as JSON; queryMyTryoutList and
     * queryMyRaffleList parse TryoutActiveAppliedBean, while queryTryoutList and queryRaffleList
     * parse TryoutActiveBean.
     */
    @POST("api/raffle/getMyTryRaffleActivityList")
    override suspend fun queryMyTryoutList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>> {
        return delegate.queryMyTryoutList(map)
    }

    @POST("api/raffle/getTryRaffleActivityList")
    override suspend fun queryTryoutList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>> {
        return delegate.queryTryoutList(map)
    }

    @POST("api/raffle/getCommonRaffleActivityList")
    override suspend fun queryRaffleList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>> {
        return delegate.queryRaffleList(map)
    }

    @POST("api/raffle/getMyCommonRaffleActivityList")
    override suspend fun queryMyRaffleList(@Body map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>> {
        return delegate.queryMyRaffleList(map)
    }

    /**
     * The parsed list may contain null elements, so callers must check each item.
     */
    @FormUrlEncoded
    @POST("api/raffle/getWinUserList")
    override fun tryoutUsers(@Field("activityPackageId") id: String): Observable<BaseResult<List<TryoutUserItem?>>> {
        return delegate.tryoutUsers(id)
    }

    /**
     * refundOrderDetail and getOrderRefundInfo post to the same getOrderRefundInfoV2 path; this
     * one sends only refundId and parses RefundDetailBean, the other sends a free map and parses
     * RefundInfo.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    override fun refundOrderDetail(@Field("refundId") refundId: String): Observable<BaseResult<RefundDetailBean>> {
        return delegate.refundOrderDetail(refundId)
    }

    @FormUrlEncoded
    @POST("api/raffle/getTryRaffleActivityDetail")
    override fun queryTryoutDetail(@Field("activityPackageId") id: String): Observable<BaseResult<TryoutDetailInfo?>> {
        return delegate.queryTryoutDetail(id)
    }

    /**
     * An absolute path, so it ignores any path segment of the base URL.
     */
    @FormUrlEncoded
    @POST("/app/purchaseRequire/addOrInput")
    override fun searchSubmit(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>> {
        return delegate.searchSubmit(params)
    }

    /**
     * orderRefundCancel and cancelOrderRefund share the refundCancel path: this one sends refundId
     * alone and parses an Int, the other sends any fields and leaves the data untyped.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundCancel")
    override fun orderRefundCancel(@Field("refundId") refundId: String): Observable<BaseResult<Int>> {
        return delegate.orderRefundCancel(refundId)
    }

    @FormUrlEncoded
    @POST("sm/user/getCustomerService")
    override fun getServiceClient(@Field("accountId") accountId: String): Observable<BaseResult<String>> {
        return delegate.getServiceClient(accountId)
    }

    /**
     * A POST with no parameters; the data may be null.
     */
    @POST("api/user/getUserStatus")
    override fun getUserStatus(): Observable<BaseResult<ProbationDueModel?>> {
        return delegate.getUserStatus()
    }

    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    override fun getOrderRefundInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundInfo>> {
        return delegate.getOrderRefundInfo(params)
    }

    @FormUrlEncoded
    @POST("api/order/refund/getPostageRefundInfo")
    override fun getFreightRefundInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundInfo>> {
        return delegate.getFreightRefundInfo(params)
    }

    /**
     * A GET with no parameters whose data is a nullable String.
     */
    @GET("api/pay/wxmpOpenId")
    override fun getOpenWXId(): Observable<BaseResult<String?>> {
        return delegate.getOpenWXId()
    }

    /**
     * applePay and applyPay both post to api/pay/applyPay; applePay sends UNPayParamReq and keeps
     * the data as a fastjson JSONObject for the caller to read field by field, while applyPay
     * sends PayParamReq and parses PayResponse.
     */
    @POST("api/pay/applyPay")
    override fun applePay(@Body req: UNPayParamReq): Observable<BaseResult<JSONObject>> {
        return delegate.applePay(req)
    }


    @Multipart
    @POST("uploadPic/picYunUpload")
    override fun uploadPic(@Part file: MultipartBody.Part): Observable<BaseResult<String>> {
        return delegate.uploadPic(file)
    }

    /**
     * The UNPayReq is serialized as the body, and the reply is parsed into UNPayDataBean.
     */
    @POST("api/pay/preparePayV2")
    override fun unPayData(@Body req: UNPayReq): Observable<BaseResult<UNPayDataBean>> {
        return delegate.unPayData(req)
    }

    @FormUrlEncoded
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/user/setting/submitV2")
    override fun updateAccountInfo(@FieldMap map: Map<String, String>): Observable<BaseResult<Any?>> {
        return delegate.updateAccountInfo(map)
    }

    @FormUrlEncoded
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/user/member_detailV3")
    override fun fetchAccountInfo(@Field("token") token: String): Observable<BaseResult<String>> {
        return delegate.fetchAccountInfo(token)
    }

    /**
     * One couponId form field; the reply's data is parsed as an Int.
     */
    @FormUrlEncoded
    @POST("api/new/coupon/receiveCoupon")
    override fun receiveCoupon(@Field("couponId") couponId: String): Observable<BaseResult<Int>> {
        return delegate.receiveCoupon(couponId)
    }

    /**
     * getPunchInfo and punch are bodiless POSTs to adjacent user paths; Retrofit adds an empty
     * body to each.
     */
    @POST("api/user/signInfo")
    override fun getPunchInfo(): Observable<BaseResult<PunchInfoBean>> {
        return delegate.getPunchInfo()
    }

    @POST("api/user/signIn")
    override fun punch(): Observable<BaseResult<String?>> {
        return delegate.punch()
    }

    /**
     * Deprecated in favour of calculateItemPreferential below, which takes the same Any-valued
     * field map and parses the same ItemCouponGoodsDetailBean, so callers switch by calling that
     * method instead.
     */
    @Deprecated(message = "v3版本起用，itemCoupon弃用,改用 itemPreferential")
    @FormUrlEncoded
    @POST("api/item/calculateItemCoupon")
    override fun calculateItemCoupon(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ItemCouponGoodsDetailBean>> {
        return delegate.calculateItemCoupon(params)
    }

    /**
     * The pay password goes as a header and the coupon fields as a form map; Retrofit throws
     * IllegalArgumentException if the map or any of its values is null.
     */
    @FormUrlEncoded
    @POST("api/item/exchangeCoupon")
    override fun covertStudyCoupon(
        @Header("payPassword") payPassword: String,
        @FieldMap map: Map<String, String?>?
    ): Observable<BaseResult<Int>> {
        return delegate.covertStudyCoupon(payPassword, map)
    }

    /**
     * Form fields from an Any-valued map; the reply is a mutable list of Model.
     */
    @FormUrlEncoded
    @POST("app/supplier/list")
    override fun getMerChatList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<MutableList<Model>>> {

        return delegate.getMerChatList(params)
    }

    /**
     * supplierId is placed in the query string of this GET.
     */
    @GET("app/supplier/detail")
    @Headers("Content-Type:application/json")
    override fun merChatDetail(@Query("supplierId") supplierId: String): Observable<BaseResult<MerChatDetailModel>> {

        return delegate.merChatDetail(supplierId)
    }

    /**
     * This refundApply overload sends form fields and parses RefundApplyInfoBean; the overload
     * further down takes RefundApplyRequestBean, posts JSON to applyOrderRefundV2 and parses a
     * String, and Kotlin picks one by argument type. Despite the Any? value type, a null value
     * makes Retrofit throw, so drop such keys.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    override fun refundApply(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResult<RefundApplyInfoBean>> {
        return delegate.refundApply(params)
    }

    @FormUrlEncoded
    @POST("api/item/calculateItemPreferential")
    override fun calculateItemPreferential(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ItemCouponGoodsDetailBean>> {
        return delegate.calculateItemPreferential(params)
    }

    /**
     * A POST with no parameters; the reply is a mutable list of InvoiceModel.
     */
    @POST("app/invoice/history")
    override fun invoiceHistory(): Observable<BaseResult<MutableList<InvoiceModel>>> {
        return delegate.invoiceHistory()
    }

    /**
     * The cart calls each post one request object; calculate, index, checkout and buy parse
     * CartListBean, add parses an Int, and delete and getCount leave the data untyped.
     */
    @POST("api/cart/calculate")
    override fun cartCalculate(@Body req: CartCalculateReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartCalculate(req)
    }

    @POST("api/cart/add")
    override fun cartAdd(@Body req: CartAddReq): Observable<BaseResult<Int>> {
        return delegate.cartAdd(req)
    }

    @POST("api/cart/getCount")
    override fun cartCount(): Observable<BaseResult<Any>> {
        return delegate.cartCount()
    }

    @POST("api/cart/index")
    override fun cartIndex(@Body req: CartIndexReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartIndex(req)
    }

    @POST("api/cart/delete")
    override fun cartDelete(@Body req: CartDelReq?): Observable<BaseResult<Any>> {
        return delegate.cartDelete(req)
    }

    /**
     * Checkout reuses CartDelReq, the same request type as cartDelete, but parses the cart as
     * CartListBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/cart/checkout")
    override fun cartCheckout(@Body req: CartDelReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartCheckout(req)
    }

    @POST("api/cart/buy")
    override fun cartBuy(@Body req: CartBuyReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartBuy(req)
    }

    /**
     * Order lookup fields are sent as a form map and the reply is parsed into OrdersDetailBean.
     */
    @FormUrlEncoded
    @POST("api/order/detailV2")
    override fun orderDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<OrdersDetailBean>> {
        return delegate.orderDetail(params)
    }

    @FormUrlEncoded
    @POST("api/order/refund/refundCancel")
    override fun cancelOrderRefund(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>> {
        return delegate.cancelOrderRefund(params)
    }

    /**
     * The token goes in the idempotent-token header; orderCreateToken below is the call here that
     * returns an IdempotentTokenBean, requested for a path passed as a query parameter.
     */
    @POST("api/order/createV2")
    override fun orderCreate(
        @Header("idempotent-token") token: String,
        @Body req: OrderCreateReq
    ): Observable<BaseResult<OrderCreateResult>> {
        return delegate.orderCreate(token, req)
    }

    /**
     * An absolute path at the host root; path is sent as a query parameter, and the POST carries
     * an empty body.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/form/token")
    override fun orderCreateToken(@Query("path") path: String): Observable<BaseResult<IdempotentTokenBean>> {
        return delegate.orderCreateToken(path)
    }

    /**
     * Posts two order ids to the same refundApply path as the map-based refundApply overload but
     * parses RefundOrderApplyDetailBean instead.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    override fun refundOrderApplyDetail(
        @Field("purchaseSubOrderId") purchaseSubOrderId:String,
        @Field("batchOrderId") batchOrderId:String): Observable<BaseResult<RefundOrderApplyDetailBean>> {
        return delegate.refundOrderApplyDetail(purchaseSubOrderId,batchOrderId)
    }

    /**
     * The article list filters go as form fields through their string forms.
     */
    @FormUrlEncoded
    @POST("app/club/article/listV2")
    override fun articleList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ArticleModel>>> {
        return delegate.articleList(params)

    }

    /**
     * fetchUserRewardList and fetchUserRewardListV2 differ in path and parsed type: the first list
     * may be null and holds GameRewardBean, the second is non-null and holds GameRewardItemBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/userFunction/getGameGiftNoticeList")
    override fun fetchUserRewardList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GameRewardBean>?>> {
        return delegate.fetchUserRewardList(params)


    }

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/userFunction/getGameGiftNoticeListV2")
    override fun fetchUserRewardListV2(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GameRewardItemBean>>> {
        return delegate.fetchUserRewardListV2(params)
    }

    /**
     * The string map is posted as JSON and the reply is parsed into JieLongResponseBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/pickDragonGetInfo")
    override fun fetchJieLongInfo(@Body body: Map<String, String>): Observable<BaseResult<JieLongResponseBean>> {
        return delegate.fetchJieLongInfo(body)


    }

    /**
     * The query map is posted as JSON and the reply is a list of NicePieceBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/essence/getEssence")
    override fun fetchNicePieceList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<NicePieceBean>>> {
        return delegate.fetchNicePieceList(body)
    }

    /**
     * The essenceActivityId form field identifies the entry; the Boolean result may be null.
     */
    @FormUrlEncoded
    @POST("api/essence/removeEssence")
    override fun removeNicePiece(@Field("essenceActivityId") essenceActivityId: String): Observable<BaseResult<Boolean?>> {
        return delegate.removeNicePiece(essenceActivityId)
    }

    /**
     * applyOrderRefund and applyFreightRefund post different request types to separate order and
     * postage refund paths, both leaving the data untyped.
     */
    @POST("api/order/refund/applyOrderRefund")
    override fun applyOrderRefund(@Body req: RefundApplyReq): Observable<BaseResult<Any>> {

        return delegate.applyOrderRefund(req)
    }

    @POST("api/order/refund/applyPostageRefund")
    override fun applyFreightRefund(@Body req: RefundApplyFreightReq): Observable<BaseResult<Any>> {
        return delegate.applyFreightRefund(req)
    }

    /**
     * fetchChatBackgroundListV2 and fetchChatBackgroundListV1 post to the same
     * sm/background/getList path; V2 suspends and takes nullable string values, V1 returns an
     * Observable and takes an Any-valued map that may itself be null.
     */
    @FormUrlEncoded
    @POST("sm/background/getList")
    override suspend fun fetchChatBackgroundListV2(@FieldMap map: Map<String, String?>): BaseResult<ChatBackgroundBeamWrapper?> {
        return delegate.fetchChatBackgroundListV2(map)
    }


    @FormUrlEncoded
    @POST("sm/background/getList")
    override fun fetchChatBackgroundListV1(@FieldMap map: Map<String, @JvmSuppressWildcards Any>?): Observable<BaseResult<ChatBackgroundBeamWrapper?>> {
        return delegate.fetchChatBackgroundListV1(map)
    }

    /**
     * Reads chat backgrounds through the shared nacos path, so the map must carry a key whose
     * value parses as a ChatBackgroundBean list.
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    override fun fetchChatBackgroundList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any?>?
    ): Observable<BaseResult<List<ChatBackgroundBean>?>> {
        return delegate.fetchChatBackgroundList(map)
    }

    /**
     * The request bean is posted as JSON, and the reply's data is a nullable Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/background/set")
    override fun setChatBackground(@Body body: ChatBackgroundSetRequestBean): Observable<BaseResult<Int?>> {
        return delegate.setChatBackground(body)
    }

    /**
     * The mutable string map is serialized as the JSON body of this suspend call.
     */
    @POST("sm/background/get")
    override suspend fun getChatBackground(@Body map: MutableMap<String, String>): BaseResult<List<ChatBgBean>> {
        return delegate.getChatBackground(map)
    }


    /**
     * The JSON overload of refundApply; its String result contrasts with the RefundApplyInfoBean
     * of the form overload above.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/applyOrderRefundV2")
    override fun refundApply(@Body body: RefundApplyRequestBean): Observable<BaseResult<String>> {
        return delegate.refundApply(body)
    }

    /**
     * The refund figures are posted as JSON and the integral amount comes back as
     * RefundIntegralBean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/getIntegralByRefundPrice")
    override fun refundIntegralCalculate(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundIntegralBean>> {
        return delegate.refundIntegralCalculate(body)
    }

    /**
     * A GET with no parameters that parses a list of RefundType.
     */
    @GET("api/order/refund/queryRefundTypeList")
    override fun refundReasonTypeList(): Observable<BaseResult<List<RefundType>>> {
        return delegate.refundReasonTypeList()
    }

    /**
     * orderCounts and orderList each post one request object, parsing OrderCountsBean and a
     * mutable list of OrderListBean.
     */
    @POST("api/order/get-statics")
    override fun orderCounts(@Body req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>> {
        return delegate.orderCounts(req)
    }

    @POST("api/order/list")
    override fun orderList(@Body req: OrderListReq): Observable<BaseResult<MutableList<OrderListBean>>> {
        return delegate.orderList(req)
    }

    /**
     * An absolute GET: themeId 7 yields /api/blackboardReport/getTheme?themeId=7 at the host root,
     * regardless of the base URL's path.
     */
    @GET("/api/blackboardReport/getTheme")
    override suspend fun getBlackBoardTheme(
        @Query("themeId") themeId: String
    ): BaseResult<BlackBoardThemeResp?> {
        return delegate.getBlackBoardTheme(themeId)
    }

    /**
     * The receive request is posted as JSON, and the reply's data is a Boolean.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/receive")
    override fun orderReceive(@Body body: OrderReceiveRequestBean): Observable<BaseResult<Boolean>> {
        return delegate.orderReceive(body)
    }

    /**
     * The AppADVoReq is serialized as the body; the advertisement may come back null.
     */
    @POST("api/appAD/getAdvertisement")
    override fun getAppAdvertisement(@Body req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO?>> {
        return delegate.getAppAdvertisement(req)
    }

    /**
     * The login body is posted as JSON, and the LoginResponseBean may be null.
     */
    @Headers("Content-Type:application/json")
    @POST("api/user/mobileRegLogin")
    override fun loginNew(@Body body: LoginRequestBody): Observable<BaseResult<LoginResponseBean?>> {
        return delegate.loginNew(body)
    }

    /**
     * Deprecated for goodsDetailV3, which sends any query map to detailV3; this one sends only
     * itemNumId to detailV2, and both parse GoodsDetailBean.
     */
    @Deprecated(message = "replace by goodsDetailV3")
    @GET("app/item/detailV2")
    override fun goodsDetail(@Query("itemNumId") itemNumId: String): Observable<BaseResult<GoodsDetailBean>> {
        return delegate.goodsDetail(itemNumId)
    }

    /**
     * The logistics request is posted as JSON, and the reply's data is parsed as an Int.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/order/refund/addReturnLogistics")
    override fun uploadLogisticsInfo(@Body body: UploadLogisticsRequest): Observable<BaseResult<Int>> {
        return delegate.uploadLogisticsInfo(body)
    }

    @POST("api/cart/getPostagePrice")
    override fun cartGetPostagePrice(@Body req: CartPostageCalReq?): Observable<BaseResult<MutableList<CartPostagBean>>> {
        return delegate.cartGetPostagePrice(req)
    }

    /**
     * getOrderRefundList and getOrderRefundListV2 post the same currentPage field to the same path
     * and parse the same list; one returns an Observable, the other suspends. The Int goes out as
     * decimal text, so page 3 is sent as currentPage=3.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundListV2")
    override fun getOrderRefundList(@Field("currentPage") currentPage: Int): Observable<BaseResult<List<RefundDate>>> {
        return delegate.getOrderRefundList(currentPage)
    }

    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundListV2")
    override suspend fun getOrderRefundListV2(@Field("currentPage") currentPage: Int): BaseResult<List<RefundDate>> {
        return delegate.getOrderRefundListV2(currentPage)
    }

    /**
     * The query map's type admits null values, yet Retrofit throws IllegalArgumentException for a
     * null query-map value, so such entries must be left out.
     */
    @GET("app/item/searchV2")
    override fun searchGoodsList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResult<SearChResultBean>> {
        return delegate.searchGoodsList(map)
    }

    /**
     * hotBuyV2 and hotProductList post form maps to the V2 and original hot-list paths, parsing
     * HotBuyInfo and a HotProduct list respectively.
     */
    @FormUrlEncoded
    @POST("api/item/getHotListV2")
    override fun hotBuyV2(@FieldMap map: Map<String, String>): Observable<BaseResult<HotBuyInfo>> {
        return delegate.hotBuyV2(map)
    }

    @FormUrlEncoded
    @POST("api/item/getHotList")
    override fun hotProductList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<HotProduct>>> {
        return delegate.hotProductList(map)
    }

    @POST("api/pay/applyPay")
    override fun applyPay(@Body req: PayParamReq): Observable<BaseResult<PayResponse>> {
        return delegate.applyPay(req)
    }

    @POST("/api/itemList/{type}")
    override fun getGoodsListByType(
        @Path("type") type: String,
        @Body req: GoodsListReq
    ): Observable<BaseResult<ItemListVoModel>> {
        return delegate.getGoodsListByType(type, req)
    }

    /**
     * A suspend POST with no parameters; the active list may be null.
     */
    @POST("activity/home/list")
    override suspend fun getMainActive(): BaseResult<List<MainActiveItem>?> {
        return delegate.getMainActive()
    }

    /**
     * The BrandStarReq is posted as the body, and the reply's data is an Int; getBrandTheme below
     * is bodiless and its theme may be null.
     */
    @POST("api/brand/theme/addUserBrandRecord")
    override fun addUserBrandRecord(@Body req: BrandStarReq): Observable<BaseResult<Int>> {
        return delegate.addUserBrandRecord(req)
    }

    @POST("api/brand/theme/getBrandTheme")
    override fun getBrandTheme(): Observable<BaseResult<BrandTheme?>> {
        return delegate.getBrandTheme()
    }
}
