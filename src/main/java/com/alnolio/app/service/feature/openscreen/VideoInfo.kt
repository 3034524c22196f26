package com.alnolio.app.service.feature.openscreen

/**
 * 开屏视频信息实体类
 */
data class VideoInfo(
    val id: String,                    // 开屏视频id
    val name: String?,                 // 开屏视频名称
    val startTime: String,             // 开屏开始时间
    val startTimestampMs: Long,        // 开屏开始时间，单位毫秒
    val endTime: String,               // 开屏结束时间
    val endTimestampMs: Long,          // 开屏结束时间，单位毫秒
    val videoUrl: String,              // 视频完整地址
    var localPath: String?,            // 本地地址
    val priority: Int,                 // 优先级
    val type: String,                  // 类型
    val status: String                 // 状态
)
