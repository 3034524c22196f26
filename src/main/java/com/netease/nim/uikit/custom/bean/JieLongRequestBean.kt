/*
 * Immutable holder of title, content, example, account and group ids plus a sub-item list.
 */
package com.netease.nim.uikit.custom.bean

data class JieLongRequestBean(
    val id: String,
    val content: String,
    val title: String,
    val accountId: String,
    val groupId: String,
    val example: String,
    val pickDragonSubs: List<JieLongRequestItemBean>
)
