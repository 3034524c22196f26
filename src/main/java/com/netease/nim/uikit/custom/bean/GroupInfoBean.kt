/*
 * Holds one group's profile as an immutable value: identity and owner, name and text, permission
 * modes, member limits, status flags and admin and assistant id lists.
 */
package com.netease.nim.uikit.custom.bean

/**
 * No field has a default, so every argument must be supplied. Only the `?` fields and the list
 * elements may be null. `teamMemberCount` is a nullable String while `teamMemberLimit` is an Int,
 * so comparing them needs a conversion.
 */
data class GroupInfoBean(
    val id: String,
    val groupId: String,
    val groupName: String,//群名称
    val groupType: String,
    val ownerAccountId: String,
    val ownerUserId: String,
    val announcement: String,
    val groupIntro: String,
    val groupMsg: String?,
    val agreeStatus: String,
    val joinMode: String,
    val iconUrl: String,//群头像地址
    val beinviteMode: Int,
    val inviteMode: Int,
    val updateInfoMode: Int,
    val updateCustomMode: String?,
    val teamMemberLimit: Int,
    val teamMemberCount: String?,
    val groupMark: Int,
    val openStatus: Int,
    val muteStatus: Int,
    val createTime: String,
    val updateTime: String,
    val groupStatus: Int,
    val groupSort: Int,
    val isSignIn: Int,
    val qrCodeUrl: String,
    val recommendType: String,
    val category: String,
    val isInternalPurchase: Int,
    val isRedEnvelopes: Int,
    val source: String?,
    val msg: String?,
    val msgTime: String?,
    val msgUserId: String?,
    val isOperation: Boolean,
    val adminIdList: List<String?>?,
    val assistantIdList: List<String?>?,
    val blackboardReportId: String?,
)
