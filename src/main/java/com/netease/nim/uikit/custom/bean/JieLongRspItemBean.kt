/*
 * Sub-item with defaults on every field; content alone is mutable, updateTime alone nullable.
 */
package com.netease.nim.uikit.custom.bean

data class JieLongRspItemBean(
    val id: String = "",
    val pickDragonId: String = "",
    val accountId: String = "",
    val userId: String = "",
    var content: String = "",
    val createTime: String = "",
    val updateTime: String? = "",
    val num: Int = 0
)
