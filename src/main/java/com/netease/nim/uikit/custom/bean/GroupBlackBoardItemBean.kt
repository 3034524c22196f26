package com.netease.nim.uikit.custom.bean

/**
 * 聊一聊详情
 */
data class GroupBlackBoardItemBean(
    val blackboardReportId: String,
    val mediaType: String,
    val isSubject: String,
    val picUrl: String,
    val title: String,
    val createTime: String, // 创建时间
    val commentCount: String//评论数
    
)
