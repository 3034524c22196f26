/*
 * Holds one brand record as an immutable value: each property is a read-only val set through the
 * constructor, and as a data class it gets generated equality, hashing, copy and toString over all
 * of them.
 */
package com.alnolio.app.bean

/**
 * Only authChannel, authorizeNum, authorizeSeal, authorizedChannel and countryCn accept null.
 * Flags, times and numbers such as isHot, createTime and sequence are plain strings, so callers
 * must convert them.
 */
data class Brand(
    val alias: String,
    val areaEnum: String,
    val authChannel: String?,
    val authorizationNote: String,
    val authorizeNum: String?,
    val authorizePrice: String,
    val authorizeSeal: String?,
    val authorizedChannel: String?,
    val authorizedChannelList: List<Any>,
    val brandAuthorize: String,
    val chName: String,
    val cooperationMethod: Any,
    val cooperationMethodList: List<Any>,
    val country: String,
    val countryCn: String?,
    val createTime: String,
    val deepCoop: String,
    val description: String,
    val directAuthorize: String,
    val distributionRole: Any,
    val distributionRoleList: List<Any>,
    val enName: String,
    val id: String,
    val introduction: String,
    val isG50: String,
    val isHot: String,
    val isShow: String,
    val logoUrl: String,
    val numId: String,
    val principal: String,
    val purchaseStatus: String,
    val qualifications: String,
    val saleRoles: String,
    val sequence: String,
    val showPic: String,
    val statusEnum: String,
    val updateTime: String,
    val websiteUrl: String
)
