/*
 * Response counterpart of the request holder, adding two Int counts, a Long time and richer
 * sub-items.
 */
package com.netease.nim.uikit.custom.bean

data class JieLongResponseBean(
    val groupId: String,
    val title: String,
    val content: String,
    val pickDragonSubs: List<JieLongRspItemBean>,
    val accountId: String,
    val id: String,
    val num:Int,
    val userNum:Int,
    val example: String,
    val pickDragonTime:Long
)
