package com.melrovan.core.analytics

/**
 * 埋点运行配置。
 *
 * 动态取值的字段以函数形式提供，每次读取时由调用方返回当前值。
 */
data class TrackingConfig(
    val baseUrl: () -> String?,
    val appVersion: String,
    val appChannel: String,
    val privacyGranted: () -> Boolean,
    val userId: () -> String? = { null },
    val oaid: () -> String? = { null },
    val collectionEnabled: () -> Boolean = { true },
    val uploadEnabled: () -> Boolean = { true },
    val pageKeyAllowlist: Set<String>? = null,
    val pageKeyDenylist: Set<String> = emptySet(),
    val upload: TrackingUploadConfig = TrackingUploadConfig(),
    val debug: Boolean = false,
)
