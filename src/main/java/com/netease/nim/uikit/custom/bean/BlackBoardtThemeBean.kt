package com.netease.nim.uikit.custom.bean

/**
 * 课堂小黑板话题
 */
data class BlackBoardtThemeBean (
    val id: String?,
    val picUrl: String,
    val title: String,
    val description: String,
    val successIntegral: Int,// 成功参与积分
    val relatedItemIntegral: Int,// 关联的item积分
    val isActivityReward: Int,// 是否参与活动
    val onStatus: Int,
    val effectiveStatus: Int,
    val participantCount: Int?,// 参与人数
    val contentCount: Int,
    val strategyId: String?,
    val videoSizeLimit: String?,//视频限制大小
    val videoTimeLimit: String?,//视频限制时长
)
