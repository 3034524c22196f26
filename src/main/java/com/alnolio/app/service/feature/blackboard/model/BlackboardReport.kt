package com.alnolio.app.service.feature.blackboard.model

/**
 * Fields are nullable but default to empty values, so readers must handle both null and empty.
 */
data class BlackboardReport(
    val blackboardReportId: String? = "", // 黑板报上报ID
    val themeId: String? = "", // 黑板报主题ID
    val mediaType: String? = "", // 内容类型
    val picInfoParams: List<PicInfoParam>? = listOf(), // 图片集合
    val videoUrl: String? = "", // 视频地址
    val videoWidth: String? = "", // 视频宽度
    val videoHeight: String? = "", // 视频高度
    val title: String? = "", // 标题
    val content: String? = "", // 内容
    val itemNumIds: List<String>? = listOf(), // 商品id数组
    val ipAddress: String? = "", // IP地址
)
