/*
 * Immutable holder of four non-null strings: createTime, titleAndContent, title and content.
 */
package com.netease.nim.uikit.custom.bean

data class AppNotificationBean(
    val createTime: String,
    val titleAndContent: String,
    val title: String,
    val content: String
)
