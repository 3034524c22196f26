package com.alnolio.app.msg.http

import com.alnolio.app.msg.activity.GroupCheckedVOWrapper
import com.alnolio.app.msg.bean.AccountInfoVo
import com.alnolio.app.msg.bean.ApplyJoinGroupNewVo
import com.alnolio.app.msg.bean.CardVo
import com.alnolio.app.msg.bean.GroupSquareVo2
import com.alnolio.app.msg.bean.ImGroupDetailVo
import com.alnolio.app.msg.bean.InvitationCodeVo
import com.alnolio.app.msg.bean.QueryLabelsVo
import com.alnolio.app.msg.bean.QueryMembersByLabelVo
import com.melrovan.commonlib.data.entity.MyGroupVo
import com.melrovan.commonlib.http.model.BaseResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit service of HttpCall: the IM feature's group, friend, label and card endpoints on the
 * web host. Map entries go out as form fields.
 */
interface HttpApi {

    // 群广场
    @FormUrlEncoded
    @POST("sm/group/getGroupSquareList")
    fun getGroupSquareList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<GroupSquareVo2>>>

    // 群详情
    @FormUrlEncoded
    @POST("sm/group/getImGroupDetail")
    fun getImGroupDetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ImGroupDetailVo>>

    // 申请加群（群广场），返回审核问卷地址
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroup")
    fun applyJoinGroup(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<String>>

    // 申请加群（群名片/分享）
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroupNew")
    fun applyJoinGroupNew(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<ApplyJoinGroupNewVo>>

    // 我的群
    @FormUrlEncoded
    @POST("sm/group/getMyGroupList")
    fun getMyGroupList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<MyGroupVo>>

    // 我的群审核
    @FormUrlEncoded
    @POST("sm/group/getGroupsCheck")
    fun getGroupsCheck(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<GroupCheckedVOWrapper>>

    // 建群
    @FormUrlEncoded
    @POST("sm/group/createGroup")
    fun createGroup(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<String>>

    // 邀请好友入群
    @FormUrlEncoded
    @POST("sm/group/inviteToGroup")
    fun inviteToGroup(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 退群
    @FormUrlEncoded
    @POST("sm/group/quitGroup")
    fun quitGroup(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 消息免打扰
    @FormUrlEncoded
    @POST("sm/group/updateMuteStatus")
    fun updateMuteStatus(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 我在本群的昵称
    @FormUrlEncoded
    @POST("sm/group/updateGroupNickName")
    fun updateGroupNickName(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 群成员备注
    @FormUrlEncoded
    @POST("sm/group/setGroupNumberRemark")
    fun setGroupNumberRemark(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 群邀请码
    @FormUrlEncoded
    @POST("sm/group/getInvitationCode")
    fun getInvitationCode(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<InvitationCodeVo>>

    // 我的名片
    @FormUrlEncoded
    @POST("sm/user/getAccountInfo")
    fun getAccountInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<AccountInfoVo>>

    // 他人名片
    @FormUrlEncoded
    @POST("sm/user/getOtherAccountInfo")
    fun getOtherAccountInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<AccountInfoVo>>

    // 编辑名片
    @FormUrlEncoded
    @POST("sm/user/updateAccount")
    fun updateAccount(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<CardVo>>

    // 上传图片，返回图片地址
    @Multipart
    @POST("sm/upload/uploadImage")
    fun uploadImage(@Part body: MultipartBody.Part): Observable<BaseResult<String>>

    // 举报
    @FormUrlEncoded
    @POST("sm/relationship/accusationUser")
    fun accusationUser(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 申请加好友
    @FormUrlEncoded
    @POST("sm/relationship/sendFriendApply")
    fun sendFriendApply(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 处理好友申请（1 同意，2 拒绝）
    @FormUrlEncoded
    @POST("sm/relationship/handleFriendApply")
    fun handleFriendApply(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 好友备注
    @FormUrlEncoded
    @POST("sm/relationship/updateFriendNick")
    fun updateFriendNick(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    // 我的标签
    @FormUrlEncoded
    @POST("sm/relationship/queryLabels")
    fun queryLabels(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<QueryLabelsVo>>>

    // 新建标签
    @FormUrlEncoded
    @POST("sm/relationship/addFriendLabel")
    fun addFriendLabel(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<QueryMembersByLabelVo>>

    // 给好友打标签
    @FormUrlEncoded
    @POST("sm/relationship/addLabelForFriend")
    fun addLabelForFriend(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<QueryLabelsVo>>>

    // 撤回他人消息
    @FormUrlEncoded
    @POST("sm/service/recall")
    fun revokeMsgOthers(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<String>>
}
