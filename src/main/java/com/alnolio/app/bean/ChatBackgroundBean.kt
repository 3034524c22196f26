package com.alnolio.app.bean

/**
 * 聊天背景
 */
data class ChatBackgroundBean(
    val id: String,
    val url: String,
    var isDefault: Boolean,
    val name: String
)
