/*
 * Implements Api as a pure pass-through: every override hands its arguments unchanged to a
 * Retrofit-generated proxy of the same interface, built from oldRetrofit, and returns that proxy's
 * result as it comes back. The only state is that one private proxy, which is shared by all calls.
 * Plain functions return whatever call or result type the interface declares for them. Suspend
 * functions suspend inside the proxy until the request finishes. Because OldNalaApi is a concrete
 * object, any abstract method added to Api needs a matching one-line override here.
 */
package com.alnolio.app.model.api

import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.bean.mall.inchat.PBGoodsRequestBean
import com.melrovan.commonlib.data.entity.AIOpenResp
import com.melrovan.commonlib.data.entity.ChatBackgroundSetRequestBean
import com.melrovan.commonlib.http.model.BaseResult
import com.netease.nim.uikit.custom.bean.JieLongRequestBean
import com.alnolio.app.bean.NotificationUpdateRequestBean
import com.alnolio.app.bean.ScoreTypeBean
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
import com.alnolio.app.bean.req.RefundApplyFreightReq
import com.alnolio.app.bean.req.RefundApplyReq
import com.alnolio.app.bean.req.UNPayParamReq
import com.alnolio.app.bean.req.UNPayReq
import com.alnolio.app.msg.activity.GPGoodsBuyRequestBean
import com.alnolio.app.msg.activity.RedPackageSendBean
import com.alnolio.app.msg.bean.PollRequestBean
import com.alnolio.app.msg.fragment.BlackBoardThemeResp
import com.alnolio.app.order.OrderReceiveRequestBean
import com.alnolio.app.order.RefundApplyRequestBean
import com.alnolio.app.usr.entity.LoginRequestBody

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Being a Kotlin object, this is a single shared instance, so every caller goes through the same
 * delegate and the same oldRetrofit configuration.
 */
object OldNalaApi : Api {

    /**
     * Retrofit's create builds a dynamic proxy for the Api interface, and object initialization
     * runs this once, on first access to OldNalaApi. Every override below calls into this instance
     * instead of building its own request.
     */
    private val delegate = oldRetrofit.create(Api::class.java)

    /**
     * Expression bodies let each override take its return type from the delegate's method. Since
     * that method comes from the same Api interface, the types always agree with the member being
     * overridden.
     */
    override fun articleList(params: Map<String, Any>) = delegate.articleList(params)
    /**
     * Suspend overrides call the delegate's suspend function directly, so the caller's coroutine
     * suspends until the proxy returns. Nothing here changes the dispatcher or catches failures,
     * so any exception from the call reaches the caller.
     */
    override suspend fun getMainActive() = delegate.getMainActive()
    override fun getOpenWXId() = delegate.getOpenWXId()
    override fun getIPArea(map: Map<String, String>) = delegate.getIPArea(map)
    override fun punch() = delegate.punch()
    /**
     * The mutable map is passed by reference, not copied, so the delegate receives the same map
     * instance the caller built.
     */
    override suspend fun getChatBackground(map: MutableMap<String, String>) = delegate.getChatBackground(map)
    override fun cartCount() = delegate.cartCount()
    /**
     * Request-object methods such as cartBuy and cartCalculate pass the bean through untouched.
     * How it is serialized is decided by the Api declaration and oldRetrofit's converters, not
     * here.
     */
    override fun cartBuy(req: CartBuyReq) = delegate.cartBuy(req)
    override fun cartCalculate(req: CartCalculateReq) = delegate.cartCalculate(req)
    override fun getGroupRaffleActivityList(body: Map<String, Any>) = delegate.getGroupRaffleActivityList(body)
    override suspend fun queryMyRaffleList(map: Map<String, String>) = delegate.queryMyRaffleList(map)
    override suspend fun queryMyTryoutList(map: Map<String, String>) = delegate.queryMyTryoutList(map)
    /**
     * The map and pwd travel as two separate arguments to the delegate, in this order, and neither
     * is checked or altered.
     */
    override fun applyActive(map: Map<String, String>, pwd: String) = delegate.applyActive(map, pwd)
    override suspend fun queryTryoutList(map: Map<String, String>) = delegate.queryTryoutList(map)
    override suspend fun queryRaffleList(map: Map<String, String>) = delegate.queryRaffleList(map)
    override fun calculateItemPreferential(params: Map<String, @JvmSuppressWildcards Any>) = delegate.calculateItemPreferential(params)
    override fun applyPay(req: PayParamReq) = delegate.applyPay(req)
    /**
     * applyPay and applePay are different Api members with different request types, PayParamReq
     * and UNPayParamReq, and each forwards only to its own namesake.
     */
    override fun applePay(req: UNPayParamReq) = delegate.applePay(req)

    override fun orderList(req: OrderListReq) = delegate.orderList(req)
    override fun orderDetail(params: Map<String, Any>) = delegate.orderDetail(params)
    /**
     * orderCreateToken and orderCreate are independent forwards. Whatever token the caller passes
     * to orderCreate is sent as given, and this object keeps nothing between the two calls.
     */
    override fun orderCreateToken(path: String) = delegate.orderCreateToken(path)
    override fun cartIndex(req: CartIndexReq) = delegate.cartIndex(req)
    /**
     * A null req is forwarded as null, since this override adds no check. The same holds for the
     * other nullable parameters, such as cartDelete's req and publishGPGoods's body.
     */
    override fun cartGetPostagePrice(req: CartPostageCalReq?) = delegate.cartGetPostagePrice(req)
    override fun receiveCoupon(couponId: String) = delegate.receiveCoupon(couponId)
    override fun orderCreate(token: String, req: OrderCreateReq) = delegate.orderCreate(token, req)
    override fun getLogistics(req: LogisticReq) = delegate.getLogistics(req)
    override fun orderCounts(req: OrderCountsReq) = delegate.orderCounts(req)
    override fun getScoreRate(map: Map<String, String?>) = delegate.getScoreRate(map)
    override fun scoreTask(accountId: String) = delegate.scoreTask(accountId)
    override fun getFreightRefundInfo(params: Map<String, Any>) = delegate.getFreightRefundInfo(params)
    override fun getOrderRefundList(currentPage: Int) = delegate.getOrderRefundList(currentPage)
    override fun getOrderRefundInfo(params: Map<String, Any>) = delegate.getOrderRefundInfo(params)
    override fun applyOrderRefund(req: RefundApplyReq) = delegate.applyOrderRefund(req)
    override fun applyFreightRefund(req: RefundApplyFreightReq) = delegate.applyFreightRefund(req)
    /**
     * payPassword and the nullable body are handed to the delegate together, and a null body stays
     * null.
     */
    override fun integralPay(payPassword: String, body: Map<String, Any>?) = delegate.integralPay(payPassword, body)
    override fun toBuyIntegral(body: Map<String, Any>) = delegate.toBuyIntegral(body)

    override fun fetchUserRewardList(params: Map<String, Any>) = delegate.fetchUserRewardList(params)

    override fun fetchUserRewardListV2(params: Map<String, Any>) = delegate.fetchUserRewardListV2(params)

    override fun cartAdd(req: CartAddReq) = delegate.cartAdd(req)

    override fun hotProductList(map: Map<String, Any>) = delegate.hotProductList(map)

    override fun hotBuyV2(map: Map<String, String>) = delegate.hotBuyV2(map)

    override suspend fun getOrderRefundListV2(currentPage: Int) = delegate.getOrderRefundListV2(currentPage)

    override fun cartDelete(req: CartDelReq?) = delegate.cartDelete(req)

    override fun cartCheckout(req: CartDelReq) = delegate.cartCheckout(req)

    override fun publishGPGoods(body: PBGoodsRequestBean?) = delegate.publishGPGoods(body)

    override fun toBuyNormal(body: GoodsBuyNowRequestBean) = delegate.toBuyNormal(body)

    override fun toBuy(body: GPGoodsBuyRequestBean?) = delegate.toBuy(body)

    /**
     * Unlike toBuyIntegral, which takes a map, this takes a prepared okhttp3 RequestBody. The
     * caller must have built the body and its content type before calling.
     */
    override fun toBuyIntegralV2(body: RequestBody) = delegate.toBuyIntegralV2(body)

    override fun refundApply(params: Map<String, Any?>) = delegate.refundApply(params)

    override fun refundApply(body: RefundApplyRequestBean) = delegate.refundApply(body)

    override fun brandListInMerChat(params: Map<String, Any>) = delegate.brandListInMerChat(params)

    override fun getCategoryList() = delegate.getCategoryList()

    override fun homePageInfo() = delegate.homePageInfo()

    override fun seriesProductList(map: Map<String, Any>) = delegate.seriesProductList(map)

    override fun goodsListIm(params: Map<String, Any>) = delegate.goodsListIm(params)

    override fun brandListIm(params: Map<String, Any>) = delegate.brandListIm(params)

    override fun brandDetail(params: Map<String, Any>) = delegate.brandDetail(params)

    override fun getMerChatList(params: Map<String, Any>) = delegate.getMerChatList(params)

    override fun merChatDetail(supplierId: String) = delegate.merChatDetail(supplierId)

    override fun updateOrderAddress(orderId: String, addressId: String) = delegate.updateOrderAddress(orderId, addressId)

    /**
     * The deprecation only produces a compile-time warning that points callers to goodsDetailV3.
     * Calls still reach the delegate exactly as before.
     */
    @Deprecated("replace by goodsDetailV3")
    override fun goodsDetail(itemNumId: String) = delegate.goodsDetail(itemNumId)

    override fun goodsDetailV3(map: Map<String, String>) = delegate.goodsDetailV3(map)

    override fun groupGoodsDetail(map: Map<String, String?>) = delegate.groupGoodsDetail(map)

    override fun getBrandTheme() = delegate.getBrandTheme()

    override fun addUserBrandRecord(req: BrandStarReq) = delegate.addUserBrandRecord(req)

    /**
     * The MultipartBody.Part is passed through as built by the caller, including its form name and
     * file body.
     */
    override fun uploadPic(file: MultipartBody.Part) = delegate.uploadPic(file)

    override fun searchSubmit(params: Map<String, Any>) = delegate.searchSubmit(params)

    override fun orderRefundCancel(refundId: String) = delegate.orderRefundCancel(refundId)

    override fun orderReceive(body: OrderReceiveRequestBean) = delegate.orderReceive(body)

    /**
     * key and the optional map are forwarded in order, and a null map stays null.
     */
    override fun queryServicesVideos(key: String, map: Map<String, String>?) = delegate.queryServicesVideos(key, map)

    /**
     * The two ids are passed positionally. Swapping purchaseSubOrderId and batchOrderId at the
     * call site would not be caught, because both are String.
     */
    override fun refundOrderApplyDetail(
        purchaseSubOrderId: String,
        batchOrderId: String,
    ) = delegate.refundOrderApplyDetail(purchaseSubOrderId, batchOrderId)

    override fun refundOrderDetail(refundId: String) = delegate.refundOrderDetail(refundId)

    override fun uploadLogisticsInfo(body: UploadLogisticsRequest) = delegate.uploadLogisticsInfo(body)

    /**
     * The explicit return type has to match the Api declaration. The nullable BlackBoardThemeResp
     * means a successful BaseResult can still carry no theme, so callers must handle null.
     */
    override suspend fun getBlackBoardTheme(themeId: String): BaseResult<BlackBoardThemeResp?> = delegate.getBlackBoardTheme(themeId)

    override suspend fun fetchPrizeAcquireInfo(map: Map<String, String>) = delegate.fetchPrizeAcquireInfo(map)

    override suspend fun modifyAddressForActive(map: Map<String, String>) = delegate.modifyAddressForActive(map)

    override suspend fun confirmAddressForActive(id: String) = delegate.confirmAddressForActive(id)

    override fun queryTryoutDetail(id: String) = delegate.queryTryoutDetail(id)

    override fun tryoutUsers(id: String) = delegate.tryoutUsers(id)

    override fun cancelOrderRefund(params: Map<String, Any>) = delegate.cancelOrderRefund(params)

    override fun refundReasonTypeList() = delegate.refundReasonTypeList()

    override fun getUserStatus() = delegate.getUserStatus()

    override fun searchGoodsList(map: Map<String, Any?>) = delegate.searchGoodsList(map)

    override fun raffleShare(body: Map<String, Any>) = delegate.raffleShare(body)

    override suspend fun fetchPrizeWithPackageInfo(map: Map<String, String>) = delegate.fetchPrizeWithPackageInfo(map)

    override fun jieLongAddOrEdit(body: JieLongRequestBean) = delegate.jieLongAddOrEdit(body)

    override fun fetchJieLongInfo(body: Map<String, String>) = delegate.fetchJieLongInfo(body)

    override fun loginNew(body: LoginRequestBody) = delegate.loginNew(body)

    override fun invoiceHistory() = delegate.invoiceHistory()

    override fun getGoodsListByType(
        type: String,
        req: GoodsListReq,
    ) = delegate.getGoodsListByType(type, req)

    override fun getGroupInnerItemList(body: Map<String, Any>) = delegate.getGroupInnerItemList(body)

    override fun getAppAdvertisement(req: AppADVoReq) = delegate.getAppAdvertisement(req)

    override fun fetchNicePieceList(body: Map<String, Any>) = delegate.fetchNicePieceList(body)

    override fun applyJoinGroup(map: Map<String, Any>) = delegate.applyJoinGroup(map)

    override fun checkPayPassword(map: Map<String, String>) = delegate.checkPayPassword(map)

    override fun checkVerifyForgetPWD(map: Map<String, String>) = delegate.checkVerifyForgetPWD(map)

    override fun setPayPassword(map: Map<String, String?>) = delegate.setPayPassword(map)

    override fun checkActiveCommend(map: Map<String, String?>) = delegate.checkActiveCommend(map)

    override fun removeNicePiece(essenceActivityId: String) = delegate.removeNicePiece(essenceActivityId)

    override fun redRobInfo(body: Map<String, String?>) = delegate.redRobInfo(body)

    /**
     * The red package bean and pwd are forwarded together, and nothing is stored or retried here.
     */
    override fun sendRedPackage(body: RedPackageSendBean, pwd: String) = delegate.sendRedPackage(body, pwd)

    override fun groupInnerStatueCount(groupId: String) = delegate.groupInnerStatueCount(groupId)

    override fun groupInnerFinish(userId: String) = delegate.groupInnerFinish(userId)

    override fun pendantList(currentPage: String, groupId: String) = delegate.pendantList(currentPage, groupId)

    override fun pendantListManager() = delegate.pendantListManager()

    /**
     * All four ids are String and forwarded by position, so argument order at the call site must
     * match userId, groupId, pendantId, type.
     */
    override fun groupNumberPendantSet(
        userId: String,
        groupId: String,
        pendantId: String,
        type: String
    ) = delegate.groupNumberPendantSet(userId, groupId, pendantId, type)

    override fun recommandGroup() = delegate.recommandGroup()

    override fun fetchAppMessageList(body: Map<String, Any>) = delegate.fetchAppMessageList(body)

    override fun groupInnerListPublishing(body: Map<String, Any>) = delegate.groupInnerListPublishing(body)

    override fun voteAdd(body: PollRequestBean) = delegate.voteAdd(body)

    override fun updateNotifiStatue(body: NotificationUpdateRequestBean) = delegate.updateNotifiStatue(body)

    override fun fetchNotifiStatues(userId: String) = delegate.fetchNotifiStatues(userId)

    override fun checkQuestion(map: Map<String, String?>) = delegate.checkQuestion(map)

    override fun checkTryAfterQuestion(map: Map<String, String?>) = delegate.checkTryAfterQuestion(map)

    /**
     * This is marked deprecated in favour of another member, but it still forwards to the delegate
     * unchanged.
     */
    @Deprecated("v3\u7248\u672c\u8d77\u7528\uff0citemCoupon\u5f03\u7528,\u6539\u7528 itemPreferential")
    override fun calculateItemCoupon(params: Map<String, Any>) = delegate.calculateItemCoupon(params)

    /**
     * Both the map and its values may be null, and they are passed through as they are.
     */
    override fun covertStudyCoupon(payPassword: String, map: Map<String, String?>?) = delegate.covertStudyCoupon(payPassword, map)

    override fun expiringScoreInfo(userId: String) = delegate.expiringScoreInfo(userId)

    override fun totalScore(userId: String) = delegate.totalScore(userId)

    override fun scoreList(map: Map<String, Any>) = delegate.scoreList(map)

    override fun getServiceClient(accountId: String) = delegate.getServiceClient(accountId)

    override fun fetchAccountInfo(token: String) = delegate.fetchAccountInfo(token)

    override fun updateAccountInfo(map: Map<String, String>) = delegate.updateAccountInfo(map)

    override fun unPayData(req: UNPayReq) = delegate.unPayData(req)

    override fun refundIntegralCalculate(body: Map<String, Any>) = delegate.refundIntegralCalculate(body)

    override fun fetchChatBackgroundList(map: Map<String, Any?>?) = delegate.fetchChatBackgroundList(map)

    override fun fetchChatBackgroundListV1(map: Map<String, Any>?) = delegate.fetchChatBackgroundListV1(map)

    override suspend fun fetchChatBackgroundListV2(map: Map<String, String?>) = delegate.fetchChatBackgroundListV2(map)

    override fun setChatBackground(body: ChatBackgroundSetRequestBean) = delegate.setChatBackground(body)

    override suspend fun querySmallGame(key: String) = delegate.querySmallGame(key)

    override fun getPunchInfo() = delegate.getPunchInfo()

    override suspend fun fetchChristInfo() = delegate.fetchChristInfo()

    /**
     * The block body behaves the same as the expression-bodied overrides. The explicit
     * BaseResult<AIOpenResp> type must match the Api declaration.
     */
    override suspend fun fetchAIOpen(key: String): BaseResult<AIOpenResp> {
        return delegate.fetchAIOpen(key)
    }

    /**
     * The result list type is MutableList, so callers receive whatever list instance the delegate
     * returns. Nothing here copies it or wraps it read-only.
     */
    override suspend fun fetchScoreType(key: String): BaseResult<MutableList<ScoreTypeBean>> {
        return delegate.fetchScoreType(key)
    }
}
