/*
 * Gives the app one shared object for reaching the network endpoints declared by Api. NalaApi
 * implements Api and hands each call, with its arguments unchanged, to one implementation that the
 * shared retrofit instance builds from the same interface. No method adds logic, caching, retries
 * or threading; each returns exactly what the delegate returns. Observable-returning methods
 * return a stream that the caller must subscribe to and schedule, while suspend methods must be
 * called from a coroutine and return the BaseResult directly. The only state is the delegate,
 * which is created once on first access and then shared by every caller.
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

// Forwards every call to the Retrofit-generated Api implementation.
object NalaApi: Api {

    /**
     * Built once, when NalaApi is first touched, because an object's property initializers run
     * during its one-time initialization. retrofit must therefore be configured before any code
     * refers to NalaApi, or that first access fails while the object is being initialized. Every
     * override below reads this field and nothing reassigns it, so all callers share one generated
     * implementation and its configuration.
     */
    private val delegate: Api = retrofit.create(Api::class.java)

    /**
     * Unlike its neighbours, this method has no written return type, so the compiler infers it
     * from the delegate's declaration. A change to this method's return type in Api flows through
     * here without an edit, and callers see whatever Api declares.
     */
    override fun addUserBrandRecord(req: BrandStarReq) = delegate.addUserBrandRecord(req)
    /**
     * The payload comes back as a fastjson JSONObject rather than a typed bean. Callers read
     * fields by key, so there is no compile-time check of field names or types, and a missing key
     * simply reads as null from JSONObject's getters.
     */
    override fun applePay(req: UNPayParamReq): Observable<BaseResult<JSONObject>> = delegate.applePay(req)
    /**
     * The password is its own argument next to the map and is forwarded untouched; this object
     * does no hashing or encoding, so whatever form the caller passes reaches the delegate. The
     * same split appears in covertStudyCoupon and integralPay, which take the password first, and
     * in sendRedPackage, which takes it after the body.
     */
    override fun applyActive(map: Map<String, String>, pwd: String): Observable<BaseResult<Any>>  = delegate.applyActive(map, pwd)
    override fun applyFreightRefund(req: RefundApplyFreightReq): Observable<BaseResult<Any>> = delegate.applyFreightRefund(req)
    override fun applyJoinGroup(map: Map<String, Any>): Observable<BaseResult<Boolean>> = delegate.applyJoinGroup(map)
    override fun applyOrderRefund(req: RefundApplyReq): Observable<BaseResult<Any>> = delegate.applyOrderRefund(req)
    override fun applyPay(req: PayParamReq): Observable<BaseResult<PayResponse>> = delegate.applyPay(req)
    override fun articleList(params: Map<String, Any>): Observable<BaseResult<List<ArticleModel>>> = delegate.articleList(params)
    override fun brandDetail(params: Map<String, Any>): Observable<BaseResult<BrandDetailVO>> = delegate.brandDetail(params)
    override fun brandListInMerChat(params: Map<String, Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>> = delegate.brandListInMerChat(params)
    override fun getCategoryList(): Observable<BaseResult<List<CategoryItemBean>>> = delegate.getCategoryList()
    override fun homePageInfo(): Observable<BaseResult<StoreHomeBean>> = delegate.homePageInfo()
    override fun seriesProductList(map: Map<String, Any>): Observable<BaseResult<SeriesProductBean>> = delegate.seriesProductList(map)
    override fun brandListIm(params: Map<String, Any>): Observable<BaseResult<List<ChooseBrandBean>>> = delegate.brandListIm(params)
    override fun goodsListIm(params: Map<String, Any>): Observable<BaseResult<List<ChooseGoodsBean>>> = delegate.goodsListIm(params)
    /**
     * This method and calculateItemPreferential take the same Map and return the same
     * ItemCouponGoodsDetailBean. Calling the wrong one still compiles, so only the method name
     * separates the two calculations.
     */
    override fun calculateItemCoupon(params: Map<String, Any>):Observable<BaseResult<ItemCouponGoodsDetailBean>> = delegate.calculateItemCoupon(params)
    override fun calculateItemPreferential(params: Map<String, Any>):Observable<BaseResult<ItemCouponGoodsDetailBean>> = delegate.calculateItemPreferential(params)
    override fun cancelOrderRefund(params: Map<String, Any>): Observable<BaseResult<Any>> = delegate.cancelOrderRefund(params)
    override fun cartAdd(req: CartAddReq): Observable<BaseResult<Int>> = delegate.cartAdd(req)
    override fun cartBuy(req: CartBuyReq): Observable<BaseResult<CartListBean>> = delegate.cartBuy(req)
    override fun cartCalculate(req: CartCalculateReq): Observable<BaseResult<CartListBean>> = delegate.cartCalculate(req)
    override fun cartCheckout(req: CartDelReq): Observable<BaseResult<CartListBean>> = delegate.cartCheckout(req)
    /**
     * The payload is typed Any, so whatever the converter produced reaches the caller with no
     * declared shape. Callers must check its runtime type before casting. The same holds for the
     * other BaseResult<Any> calls here, such as the refund applications and the password checks.
     */
    override fun cartCount(): Observable<BaseResult<Any>> = delegate.cartCount()
    /**
     * The request is nullable here and in cartGetPostagePrice, and a null is forwarded as it is.
     * Whether a null request is accepted depends on how Api declares the method, not on this
     * object.
     */
    override fun cartDelete(req: CartDelReq?): Observable<BaseResult<Any>> = delegate.cartDelete(req)
    override fun cartGetPostagePrice(req: CartPostageCalReq?): Observable<BaseResult<MutableList<CartPostagBean>>> = delegate.cartGetPostagePrice(req)
    override fun cartIndex(req: CartIndexReq): Observable<BaseResult<CartListBean>> = delegate.cartIndex(req)
    override fun checkActiveCommend(map: Map<String, String?>): Observable<BaseResult<String>> = delegate.checkActiveCommend(map)
    override fun checkPayPassword(map: Map<String, String>): Observable<BaseResult<Any>> = delegate.checkPayPassword(map)
    override fun checkQuestion(map: Map<String, String?>): Observable<BaseResult<String>> = delegate.checkQuestion(map)
    override fun checkTryAfterQuestion(map: Map<String, String?>): Observable<BaseResult<String>> = delegate.checkTryAfterQuestion(map)
    override fun checkVerifyForgetPWD(map: Map<String, String>): Observable<BaseResult<Any>> = delegate.checkVerifyForgetPWD(map)
    /**
     * This is a suspend endpoint: it must be called from a coroutine or another suspend function.
     * It returns the BaseResult itself instead of an Observable, so a failed call surfaces as an
     * exception thrown at the call site rather than through an onError callback.
     */
    override suspend fun confirmAddressForActive(id: String): BaseResult<Any> = delegate.confirmAddressForActive(id)
    /**
     * Both the map and its values may be null. They are passed on without filtering, so any null
     * entries reach the delegate unchanged.
     */
    override fun covertStudyCoupon(payPassword: String, map: Map<String, String?>?): Observable<BaseResult<Int>> = delegate.covertStudyCoupon(payPassword, map)
    override fun expiringScoreInfo(userId: String): Observable<BaseResult<ExpiringScoreInfo>> = delegate.expiringScoreInfo(userId)
    override suspend fun fetchAIOpen(key: String): BaseResult<AIOpenResp> = delegate.fetchAIOpen(key)
    override fun fetchAccountInfo(token: String): Observable<BaseResult<String>> = delegate.fetchAccountInfo(token)
    override fun fetchAppMessageList(body: Map<String, Any>): Observable<BaseResult<List<NotificationItemBean>>> =delegate.fetchAppMessageList(body)
    /**
     * Three chat-background list calls differ in call style and shape. This one returns an
     * Observable of a possibly null list and accepts a null map with null values. V1 returns a
     * wrapper instead of a bare list and forbids null values. V2 is a suspend call whose map is
     * non-null but whose String values may be null. In all three the payload type is nullable, so
     * a successful response may carry nothing.
     */
    override fun fetchChatBackgroundList(map: Map<String, Any?>?): Observable<BaseResult<List<ChatBackgroundBean>?>> =delegate.fetchChatBackgroundList(map)
    override fun fetchChatBackgroundListV1(map: Map<String, Any>?): Observable<BaseResult<ChatBackgroundBeamWrapper?>> =delegate.fetchChatBackgroundListV1(map)
    override suspend fun fetchChatBackgroundListV2(map: Map<String, String?>): BaseResult<ChatBackgroundBeamWrapper?> =delegate.fetchChatBackgroundListV2(map)
    override suspend fun fetchChristInfo(): BaseResult<String> = delegate.fetchChristInfo()
    override fun fetchJieLongInfo(body: Map<String, String>): Observable<BaseResult<JieLongResponseBean>> = delegate.fetchJieLongInfo(body)
    override fun fetchNicePieceList(body: Map<String, Any>): Observable<BaseResult<List<NicePieceBean>>> = delegate.fetchNicePieceList(body)
    override fun fetchNotifiStatues(userId: String): Observable<BaseResult<NotificationSettingBean>> = delegate.fetchNotifiStatues(userId)
    /**
     * Both prize lookups return a nullable bean, so a BaseResult can arrive without a prize.
     * Callers null-check the payload before reading it.
     */
    override suspend fun fetchPrizeAcquireInfo(map: Map<String, String>): BaseResult<PrizeBean?> =delegate.fetchPrizeAcquireInfo(map)
    override suspend fun fetchPrizeWithPackageInfo(map: Map<String, String>): BaseResult<PrizeWithPackageBean?> =delegate.fetchPrizeWithPackageInfo(map)
    override suspend fun fetchScoreType(key: String): BaseResult<MutableList<ScoreTypeBean>> = delegate.fetchScoreType(key)
    override fun fetchUserRewardList(params: Map<String, Any>): Observable<BaseResult<List<GameRewardBean>?>> =delegate.fetchUserRewardList(params)
    /**
     * V1 yields a nullable list of GameRewardBean, while V2 yields a non-null list of
     * GameRewardItemBean. The two are not interchangeable, so moving a caller between them changes
     * both its element type and its null handling.
     */
    override fun fetchUserRewardListV2(params: Map<String, Any>): Observable<BaseResult<List<GameRewardItemBean>>> =delegate.fetchUserRewardListV2(params)

    override fun getAppAdvertisement(req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO?>> =delegate.getAppAdvertisement(req)
    override suspend fun getBlackBoardTheme(themeId: String): BaseResult<BlackBoardThemeResp?> =delegate.getBlackBoardTheme(themeId)
    override fun getBrandTheme(): Observable<BaseResult<BrandTheme?>> =delegate.getBrandTheme()
    /**
     * The parameter is a MutableMap, so a read-only Map argument will not compile here. This
     * object only forwards the map and never modifies it.
     */
    override suspend fun getChatBackground(map: MutableMap<String, String>): BaseResult<List<ChatBgBean>> = delegate.getChatBackground(map)
    override fun getFreightRefundInfo(params: Map<String, Any>): Observable<BaseResult<RefundInfo>> = delegate.getFreightRefundInfo(params)
    /**
     * The type string travels separately from the request bean, so one GoodsListReq can be reused
     * for several types by changing only the first argument.
     */
    override fun getGoodsListByType(type: String, req: GoodsListReq): Observable<BaseResult<ItemListVoModel>> = delegate.getGoodsListByType(type, req)
    override fun getGroupInnerItemList(body: Map<String, Any>): Observable<BaseResult<List<GroupGoodsBean>>> = delegate.getGroupInnerItemList(body)
    override fun getGroupRaffleActivityList(body: Map<String, Any>): Observable<BaseResult<List<GroupRaffleBean>>> = delegate.getGroupRaffleActivityList(body)
    override fun getIPArea(map: Map<String, String>): Observable<BaseResult<IPArea>> = delegate.getIPArea(map)
    override fun getLogistics(req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>> = delegate.getLogistics(req)
    override suspend fun getMainActive(): BaseResult<List<MainActiveItem>?> =delegate.getMainActive()
    override fun getMerChatList(params: Map<String, Any>): Observable<BaseResult<MutableList<Model>>> = delegate.getMerChatList(params)
    override fun getOpenWXId(): Observable<BaseResult<String?>> = delegate.getOpenWXId()
    override fun getOrderRefundInfo(params: Map<String, Any>): Observable<BaseResult<RefundInfo>> = delegate.getOrderRefundInfo(params)
    /**
     * The same page number and payload type are offered twice: as an Observable here and as a
     * suspend call in getOrderRefundListV2. Callers pick one by whether they are in an Rx chain or
     * a coroutine.
     */
    override fun getOrderRefundList(currentPage: Int): Observable<BaseResult<List<RefundDate>>> = delegate.getOrderRefundList(currentPage)
    override suspend fun getOrderRefundListV2(currentPage: Int): BaseResult<List<RefundDate>> = delegate.getOrderRefundListV2(currentPage)
    override fun getPunchInfo(): Observable<BaseResult<PunchInfoBean>> =delegate.getPunchInfo()
    override fun getScoreRate(map: Map<String, String?>): Observable<BaseResult<ScoreRate>> = delegate.getScoreRate(map)
    override fun getServiceClient(accountId: String): Observable<BaseResult<String>> = delegate.getServiceClient(accountId)
    override fun getUserStatus(): Observable<BaseResult<ProbationDueModel?>> = delegate.getUserStatus()
    override fun goodsDetail(itemNumId: String): Observable<BaseResult<GoodsDetailBean>> = delegate.goodsDetail(itemNumId)
    /**
     * This call and goodsDetail return the same GoodsDetailBean. goodsDetail takes a single item
     * id, while this one takes a map of String parameters.
     */
    override fun goodsDetailV3(map: Map<String, String>): Observable<BaseResult<GoodsDetailBean>> = delegate.goodsDetailV3(map)
    override fun groupGoodsDetail(map: Map<String, String?>): Observable<BaseResult<GPGoodsDetailBean>> =delegate.groupGoodsDetail(map)
    override fun groupInnerFinish(userId: String): Observable<BaseResult<Boolean>> =delegate.groupInnerFinish(userId)
    override fun groupInnerListPublishing(body: Map<String, Any>): Observable<BaseResult<List<GoodsPublishingBean>>> =delegate.groupInnerListPublishing(body)
    override fun groupInnerStatueCount(groupId: String): Observable<BaseResult<GroupInnerStatueBean>> =delegate.groupInnerStatueCount(groupId)
    /**
     * All four arguments are Strings, so the compiler cannot catch a swapped order. They are
     * forwarded in exactly the declared order: userId, groupId, pendantId, type.
     */
    override fun groupNumberPendantSet(
        userId: String,
        groupId: String,
        pendantId: String,
        type: String
    ): Observable<BaseResult<Int>>  = delegate.groupNumberPendantSet(userId, groupId, pendantId, type)
    override fun hotBuyV2(map: Map<String, String>): Observable<BaseResult<HotBuyInfo>> = delegate.hotBuyV2(map)
    override fun hotProductList(map: Map<String, Any>): Observable<BaseResult<List<HotProduct>>> = delegate.hotProductList(map)
    /**
     * The body map may be null and is forwarded as it is, after the password argument.
     */
    override fun integralPay(payPassword: String, body: Map<String, Any>?): Observable<BaseResult<IntegralPayRepBean>> = delegate.integralPay(payPassword, body)
    override fun invoiceHistory(): Observable<BaseResult<MutableList<InvoiceModel>>> = delegate.invoiceHistory()
    override fun jieLongAddOrEdit(body: JieLongRequestBean): Observable<BaseResult<Int>> =delegate.jieLongAddOrEdit(body)
    /**
     * The login payload is nullable, so a result can arrive without a LoginResponseBean. Callers
     * must null-check it before use.
     */
    override fun loginNew(body: LoginRequestBody): Observable<BaseResult<LoginResponseBean?>> = delegate.loginNew(body)
    override fun merChatDetail(supplierId: String): Observable<BaseResult<MerChatDetailModel>> = delegate.merChatDetail(supplierId)
    override suspend fun modifyAddressForActive(map: Map<String, String>): BaseResult<Any> = delegate.modifyAddressForActive(map)
    override fun orderCounts(req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>> = delegate.orderCounts(req)
    override fun orderCreate(token: String,req: OrderCreateReq): Observable<BaseResult<OrderCreateResult>> = delegate.orderCreate(token,req)
    /**
     * Takes a path string and returns an IdempotentTokenBean. This object keeps no state between
     * calls, so any token that a later call such as orderCreate needs must be held and passed in
     * by the caller.
     */
    override fun orderCreateToken(path: String): Observable<BaseResult<IdempotentTokenBean>> = delegate.orderCreateToken(path)
    override fun orderDetail(params: Map<String, Any>): Observable<BaseResult<OrdersDetailBean>> = delegate.orderDetail(params)
    override fun orderList(req: OrderListReq): Observable<BaseResult<MutableList<OrderListBean>>> = delegate.orderList(req)
    override fun orderReceive(body: OrderReceiveRequestBean): Observable<BaseResult<Boolean>> = delegate.orderReceive(body)
    override fun orderRefundCancel(refundId: String): Observable<BaseResult<Int>> = delegate.orderRefundCancel(refundId)
    /**
     * The page number here is a String, whereas the refund list calls take an Int page. Callers
     * convert it themselves.
     */
    override fun pendantList(currentPage: String, groupId: String): Observable<BaseResult<PendantBeaWrapper?>> =delegate.pendantList(currentPage, groupId)
    override fun pendantListManager(): Observable<BaseResult<PendantBeaWrapper?>> = delegate.pendantListManager()
    /**
     * Both the body and the payload are nullable. A null body is forwarded unchanged, and a
     * successful result may carry no data.
     */
    override fun publishGPGoods(body: PBGoodsRequestBean?): Observable<BaseResult<Any?>> =  delegate.publishGPGoods(body)
    override fun punch(): Observable<BaseResult<String?>> =delegate.punch()
    /**
     * All four raffle and tryout queries are suspend calls that take the same Map<String, String>.
     * The "My" pair share one result type, as do the other two, so swapping calls within a pair
     * compiles without complaint.
     */
    override suspend fun queryMyRaffleList(map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>> = delegate.queryMyRaffleList(map)
    override suspend fun queryMyTryoutList(map: Map<String, String>): BaseResult<MutableList<TryoutActiveAppliedBean>> = delegate.queryMyTryoutList(map)
    override suspend fun queryRaffleList(map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>> = delegate.queryRaffleList(map)
    /**
     * A key string and an optional map are forwarded separately; the map may be null.
     */
    override fun queryServicesVideos(key: String, map: Map<String, String>?): Observable<BaseResult<MutableList<ServicesVideoItem>>> = delegate.queryServicesVideos(key, map)
    override suspend fun querySmallGame(key: String): BaseResult<MutableList<HomeSmallGameEntity>?> =delegate.querySmallGame(key)
    override fun queryTryoutDetail(id: String): Observable<BaseResult<TryoutDetailInfo?>> =delegate.queryTryoutDetail(id)
    override suspend fun queryTryoutList(map: Map<String, String>): BaseResult<MutableList<TryoutActiveBean>> =delegate.queryTryoutList(map)
    override fun raffleShare(body: Map<String, Any>): Observable<BaseResult<Int>>  = delegate.raffleShare(body)
    override fun receiveCoupon(couponId: String): Observable<BaseResult<Int>> = delegate.receiveCoupon(couponId)
    override fun recommandGroup(): Observable<BaseResult<List<GroupItemBean>?>> = delegate.recommandGroup()
    override fun redRobInfo(body: Map<String, String?>): Observable<BaseResult<RedPackFetchedInfoBean>> = delegate.redRobInfo(body)
    override fun refundApply(body: RefundApplyRequestBean): Observable<BaseResult<String>> = delegate.refundApply(body)
    /**
     * This overloads the refundApply above. Kotlin picks this version for a Map argument and the
     * other for a RefundApplyRequestBean. They return different payloads, a RefundApplyInfoBean
     * here and a String there, so changing an argument's type quietly changes which endpoint is
     * called.
     */
    override fun refundApply(params: Map<String, Any?>): Observable<BaseResult<RefundApplyInfoBean>> = delegate.refundApply(params)
    override fun refundIntegralCalculate(body: Map<String, Any>): Observable<BaseResult<RefundIntegralBean>>  = delegate.refundIntegralCalculate(body)
    /**
     * Both ids are Strings and are forwarded in order, purchaseSubOrderId then batchOrderId.
     * Swapping them still compiles.
     */
    override fun refundOrderApplyDetail(
        purchaseSubOrderId: String,
        batchOrderId: String
    ): Observable<BaseResult<RefundOrderApplyDetailBean>>  = delegate.refundOrderApplyDetail(purchaseSubOrderId, batchOrderId)
    override fun refundOrderDetail(refundId: String): Observable<BaseResult<RefundDetailBean>> = delegate.refundOrderDetail(refundId)
    override fun refundReasonTypeList(): Observable<BaseResult<List<RefundType>>>  = delegate.refundReasonTypeList()
    override fun removeNicePiece(essenceActivityId: String): Observable<BaseResult<Boolean?>> =delegate.removeNicePiece(essenceActivityId)
    override fun scoreList(map: Map<String, Any>): Observable<BaseResult<MutableList<ScoreBean>>> = delegate.scoreList(map)
    override fun scoreTask(accountId: String): Observable<BaseResult<ScoreTaskBean>> = delegate.scoreTask(accountId)
    override fun searchGoodsList(map: Map<String, Any?>): Observable<BaseResult<SearChResultBean>> = delegate.searchGoodsList(map)
    override fun searchSubmit(params: Map<String, Any>): Observable<BaseResult<Any>> = delegate.searchSubmit(params)
    override fun sendRedPackage(
        body: RedPackageSendBean,
        pwd: String
    ): Observable<BaseResult<Any>> = delegate.sendRedPackage(body, pwd)
    override fun setChatBackground(body: ChatBackgroundSetRequestBean): Observable<BaseResult<Int?>> = delegate.setChatBackground(body)
    override fun setPayPassword(map: Map<String, String?>): Observable<BaseResult<Any>> = delegate.setPayPassword(map)
    override fun toBuy(body: GPGoodsBuyRequestBean?): Observable<BaseResult<CartListBean>> = delegate.toBuy(body)
    /**
     * This version takes a Map that the converter serialises. toBuyIntegralV2 below returns the
     * same CartListBean payload.
     */
    override fun toBuyIntegral(body: Map<String, Any>): Observable<BaseResult<CartListBean>>  = delegate.toBuyIntegral(body)

    /**
     * Takes a prebuilt okhttp RequestBody. The caller decides its content and media type, and
     * Retrofit sends it without running a converter.
     */
    override fun toBuyIntegralV2(body: RequestBody): Observable<BaseResult<CartListBean>> =delegate.toBuyIntegralV2(body)

    override fun toBuyNormal(body: GoodsBuyNowRequestBean): Observable<BaseResult<CartListBean>> = delegate.toBuyNormal(body)
    override fun totalScore(userId: String): Observable<BaseResult<String>> = delegate.totalScore(userId)
    /**
     * List elements are nullable, so callers iterating the users must handle null entries.
     */
    override fun tryoutUsers(id: String): Observable<BaseResult<List<TryoutUserItem?>>>  = delegate.tryoutUsers(id)
    override fun unPayData(req: UNPayReq): Observable<BaseResult<UNPayDataBean>> = delegate.unPayData(req)
    override fun updateAccountInfo(map: Map<String, String>): Observable<BaseResult<Any?>> = delegate.updateAccountInfo(map)
    override fun updateNotifiStatue(body: NotificationUpdateRequestBean): Observable<BaseResult<Int?>> = delegate.updateNotifiStatue(body)
    /**
     * orderId and addressId are both Strings, forwarded in that order. The payload has the same
     * type as orderDetail's.
     */
    override fun updateOrderAddress(
        orderId: String,
        addressId: String
    ): Observable<BaseResult<OrdersDetailBean>> = delegate.updateOrderAddress(orderId, addressId)
    override fun uploadLogisticsInfo(body: UploadLogisticsRequest): Observable<BaseResult<Int>>  = delegate.uploadLogisticsInfo(body)
    /**
     * Takes one prebuilt multipart part; the caller sets its form field name, file name and body
     * when creating it. The payload comes back as a String.
     */
    override fun uploadPic(file: MultipartBody.Part): Observable<BaseResult<String>> = delegate.uploadPic(file)

    /**
     * Because NalaApi implements Api directly, every abstract member added to Api needs a matching
     * override here. Without one, this object will not compile.
     */
    override fun voteAdd(body: PollRequestBean): Observable<BaseResult<Int>>  = delegate.voteAdd(body)

}
