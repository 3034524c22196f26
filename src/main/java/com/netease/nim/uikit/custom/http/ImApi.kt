/*
 * Declares the Retrofit endpoints for chat and group features such as backgrounds, polls, praise,
 * emoji management, sign-in, coupons, blackboards and activity lookups. Every method returns an
 * RxJava Observable of BaseResult, so no request is sent until a caller subscribes. Each method
 * fixes its own data type. Requests use four encodings: JSON bodies through @Body, form fields
 * through @Field or @FieldMap, multipart parts through @PartMap and @Part, and query strings
 * through @Query. A Retrofit instance builds the implementation, and its base URL decides where
 * every path points.
 */
package com.netease.nim.uikit.custom.http

import com.melrovan.commonlib.data.entity.ChatBackgroundGetRequestBean
import com.melrovan.commonlib.data.entity.ChatBgBean
import com.melrovan.commonlib.http.model.BaseResult
import com.netease.nim.uikit.business.session.extension.GroupActives
import com.netease.nim.uikit.business.session.extension.ImSurpriseBoxRsp
import com.netease.nim.uikit.business.session.extension.PollDescBean
import com.netease.nim.uikit.business.session.extension.PollDescBean2
import com.netease.nim.uikit.custom.RedWearBean
import com.netease.nim.uikit.custom.bean.AppNotificationBean
import com.netease.nim.uikit.custom.bean.BlackBoardUserDetailBean
import com.netease.nim.uikit.custom.bean.BlackBoardtThemeBean
import com.netease.nim.uikit.custom.bean.BusinessActiveBean
import com.netease.nim.uikit.custom.bean.CouponInfo
import com.netease.nim.uikit.custom.bean.GameRankBean
import com.netease.nim.uikit.custom.bean.GroupBlackBoardItemBean
import com.netease.nim.uikit.custom.bean.GroupGoodsBean
import com.netease.nim.uikit.custom.bean.GroupInfoBean
import com.netease.nim.uikit.custom.bean.GroupNumberLevelBean
import com.netease.nim.uikit.custom.bean.GroupPendantBean
import com.netease.nim.uikit.custom.bean.GroupRemarkBean
import com.netease.nim.uikit.custom.bean.GroupSignBean
import com.netease.nim.uikit.custom.bean.GroupUnlikeBean
import com.netease.nim.uikit.custom.bean.IMFestivalOpenRsp
import com.netease.nim.uikit.custom.bean.JieLongResponseBean
import com.netease.nim.uikit.custom.bean.NicePieceRequestBody
import com.netease.nim.uikit.custom.bean.PackageActiveStatueBean
import com.netease.nim.uikit.custom.bean.PraiseRequestBean
import com.netease.nim.uikit.custom.bean.PraiseRequestBeanV2
import com.netease.nim.uikit.custom.bean.PromotionRspBean
import com.netease.nim.uikit.custom.bean.TopMessageRequestBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Paths without a leading slash are appended to the base URL's path. Paths starting with '/'
 * resolve against the host root and drop any base path, so switching a path between the two forms
 * changes the URL that is hit.
 */
interface ImApi {
    //聊天背景
    @POST("sm/background/get")
    fun getChatBackground(@Body body: ChatBackgroundGetRequestBean): Observable<BaseResult<List<ChatBgBean>>>


    //    续命卡 查询
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/pickDragonGetInfo")
    fun fetchJieLongInfo(@Body body: Map<String, String>): Observable<BaseResult<JieLongResponseBean>>

    //    投票 开放时间
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/voteGetInfo")
    fun fetchPollInfo(@Body body: Map<String, String>): Observable<BaseResult<PollDescBean>>

    //    投票 开放时间 投票增加活动id
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/voteGetInfo")
    fun fetchPollInfo2(@Body body: Map<String, String>): Observable<BaseResult<PollDescBean2>>

    // 利是雨点赞
    @Headers("Content-Type:application/json")
    @POST("api/praise/publishPraise")
    fun praise(@Body body: PraiseRequestBean): Observable<BaseResult<String>>

    // 利是雨点赞 新版
    @Headers("Content-Type:application/json")
    @POST("api/praise/publishPraiseV2")
    fun praiseList(@Body body: PraiseRequestBeanV2): Observable<BaseResult<String>>

    // 利是雨点赞 开放的点赞
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    fun praiseConfig(@Field("key") key: String): Observable<BaseResult<List<String>>>

    //    设置好物推荐
    @Headers("Content-Type:application/json")
    @POST("api/essence/publishEssence")
    fun setNicePiece(@Body body: NicePieceRequestBody): Observable<BaseResult<String>>

    //    置顶消息设置
    @Headers("Content-Type:application/json")
    @POST("sm/group/setMessage")
    fun topMessage(@Body body: TopMessageRequestBean): Observable<BaseResult<Boolean>>

    //    答案和竞猜查询接口
    @FormUrlEncoded
    @POST("api/raffle/getTryRaffleActivityDetail")
    fun fetchPromotionDetail(@Field("activityPackageId") id: String): Observable<BaseResult<PromotionRspBean>>

    //    投票结束接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/voteToEnd")
    fun finishPoll(@Body body: Map<String, String>): Observable<BaseResult<String>>

    //    投票
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/groupFunction/voteSend")
    fun joinPoll(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<String>>

    //红包大作战
    @Headers("Content-Type:application/json")
    @POST("sm/group/intergral/rob")
    fun redWars(@Body body: Map<String, String>): Observable<BaseResult<RedWearBean>>

    @Multipart
    @POST("sm/user/emoticon/add")
    fun uploadEmoji(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<BaseResult<String>>

    @Multipart
    @POST("sm/user/emoticon/action")
    fun sortEmoji(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResult<Boolean>>

    /**
     * Same add path as uploadEmoji but with no file part, so only the text parts are sent.
     */
    @Multipart
    @POST("sm/user/emoticon/add")
    fun collectEmoji(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResult<String>>

    /**
     * Both the BaseResult and its data are nullable, so a subscriber must check each one before
     * reading isChange, defaultEmo or userEmo.
     */
    @FormUrlEncoded
    @POST("sm/user/emoticon/list")
    fun getUserEmojiList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<EmojiResponseBean?>?>

    /**
     * Each map value is turned into a form field through its string form.
     */
    @FormUrlEncoded
    @POST("sm/service/recall")
    fun revokeMsgOthers(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<String>>

    /**
     * Uses the same form encoding as groupSignInfo below but returns String data.
     */
    @FormUrlEncoded
    @POST("sm/group/signIn")
    fun groupSign(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<String>>

    /**
     * The data may be null, so a successful result can still carry no GroupSignBean.
     */
    @FormUrlEncoded
    @POST("sm/group/singInInfo")
    fun groupSignInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<GroupSignBean?>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/group/userIntergralListSort")
    fun fetchGroupNumberLevel(@Body map: Map<String, String>): Observable<BaseResult<List<GroupNumberLevelBean>>>

    //    群备注接口
    @FormUrlEncoded
    @POST("sm/nick/get")
    fun fetchGroupRemark(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupRemarkBean>>>


    //    获取群装扮相关信息
    @Multipart
    @POST("sm/group/queryGroupDetail")
    fun queryGroupInfo(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResult<GroupInfoBean?>>

    /**
     * Only groupId is posted, as a single form field.
     */
    @FormUrlEncoded
    @POST("sm/user/pendant/get")
    fun groupPendantList(@Field("groupId") groupId: String): Observable<BaseResult<List<GroupPendantBean>>>

    /**
     * JSON body; the data is nullable even when the call succeeds.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/userFunction/getGameRank")
    fun queryGameRank(@Body params: Map<String, String>): Observable<BaseResult<GameRankBean?>>

    /**
     * Takes no input and types its data as Any, so callers get whatever the converter builds and
     * must inspect or cast it themselves.
     */
    @POST("sm/groupFunction/flipPrizeInfo")
    fun queryFlipRaffleDetail(): Observable<BaseResult<Any>>


    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sm/service/share")
    fun shareMessage(@Body body: Map<String, String>): Observable<BaseResult<String>>


    /**
     * A root-relative GET: Retrofit appends activityId after the '?' already in the path, and
     * because there is no body, the Content-Type header is sent as a plain header.
     */
    @GET("/memberDay/getActivityStatus?")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchBusinessActive(@Query("activityId") activityId: String): Observable<BaseResult<BusinessActiveBean?>>

    /**
     * Retrofit throws before sending if the field map holds a null key or value.
     */
    @POST("api/new/coupon/getCouponInfoByUser")
    @FormUrlEncoded
    fun fetchCouponInfo(@FieldMap params: Map<String, String>): Observable<BaseResult<List<CouponInfo>>>

    @POST("api/new/coupon/receiveCoupon")
    @FormUrlEncoded
    fun receiveCoupon(@Field("couponId") couponId: String): Observable<BaseResult<String>>

    /**
     * Takes the same map shape as unlike below but returns Boolean data where unlike returns
     * String, so each result needs its own handling.
     */
    @POST("sm/group/cancelDisLike")
    @Headers("Content-Type:application/json")
    fun cancelUnLike(@Body map: Map<String, String>): Observable<BaseResult<Boolean>>

    @POST("sm/group/disLike")
    @Headers("Content-Type:application/json")
    fun unlike(@Body map: Map<String, String>): Observable<BaseResult<String>>

    /**
     * Form-encoded; values of any type become strings in the fields.
     */
    @POST("sm/group/disLikeList")
    @FormUrlEncoded
    fun unlikeList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupUnlikeBean>>>

    /**
     * Like fetchBusinessActive, a root-relative GET whose id goes in the query string; the data
     * may be null.
     */
    @GET("/wxmp/activity/getPackageStatus?")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchPackageActiveStatue(@Query("packageId") packageId: String): Observable<BaseResult<PackageActiveStatueBean?>>

    /**
     * Returns a single notice object, not a list.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/user/getNoticeInfo")
    fun fetchAppNotification(@Body map: Map<String, String>): Observable<BaseResult<AppNotificationBean>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/blackboardReport/getBlackboardList")
    fun fetchBlackboardList(@Body map: MutableMap<String, Any>): Observable<BaseResult<List<GroupBlackBoardItemBean>>>

    /**
     * Root-relative path; the string map is serialized as the JSON body.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/blackboardReport/getBlackboardDetail")
    fun getBlackBoardInfo(@Body params: Map<String, String>): Observable<BaseResult<BlackBoardUserDetailBean>>

    /**
     * Root-relative GET with themeId in the query and no Content-Type header.
     */
    @GET("/api/blackboardReport/getTheme")
    fun getBlackBoardTheme(@Query("themeId") themeId: String): Observable<BaseResult<BlackBoardtThemeBean>>

    /**
     * A POST whose only input travels in the query string as blindBoxDetailId, with no body
     * parameter declared.
     */
    @POST("/api/blindBox/blindBoxDetail")
    fun fetchSurpriseBoxDetail(@Query("blindBoxDetailId") id: String): Observable<BaseResult<ImSurpriseBoxRsp>>

    /**
     * This method and fetchChristmasOpen below take no arguments and return bare String data from
     * root-relative paths.
     */
    @POST("/api/blindBox/getBlindBoxDetailId")
    fun fetchSurpriseBoxOpen(): Observable<BaseResult<String>>

    @POST("/ChristmasMonth/getChristmasMonthId")
    fun fetchChristmasOpen(): Observable<BaseResult<String>>


    /**
     * Returns the same GroupGoodsBean list type as getGroupInnerItemList below but uses a
     * different path and a relative URL.
     */
    @Headers("Content-Type:application/json")
    @POST("smActivity/getActivityList")
    fun getGroupInnerItemListChat(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupGoodsBean>>>

    /**
     * Parameterless root-relative POST whose data is an IMFestivalOpenRsp rather than a String.
     */
    @POST("/api/cardCollection/before")
    fun fetchDrawCardOpen(): Observable<BaseResult<IMFestivalOpenRsp>>

    /**
     * Same body and result types as getGroupInnerItemListChat; only the path differs, so the
     * method a caller invokes picks the endpoint.
     */
    @Headers("Content-Type:application/json")
    @POST("api/item/getGroupInnerItemList")
    fun getGroupInnerItemList(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupGoodsBean>>>

    /**
     * Root-relative GET with groupId in the query; the nullable GroupActives means a successful
     * result may carry no data.
     */
    @GET("/sm/groupFunction/groupActivityHint?")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun fetchGroupActive(@Query("groupId") groupId: String): Observable<BaseResult<GroupActives?>>
}
