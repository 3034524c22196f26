/*
 * Wraps one MerChatDetailModel with a totalRecord count; both fields are required.
 */
package com.alnolio.app.bean

data class MerChatDetailBean(
    val model: MerChatDetailModel,
    val totalRecord: Int
)
