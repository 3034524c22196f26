/*
 * Request sub-item whose fields both default to empty strings when omitted.
 */
package com.netease.nim.uikit.custom.bean

data class JieLongRequestItemBean(
    val content: String = "",
    val id: String = ""
)
