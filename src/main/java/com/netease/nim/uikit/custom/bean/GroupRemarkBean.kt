/*
 * Pairs a nickname with an account id; both must be non-null.
 */
package com.netease.nim.uikit.custom.bean

data class GroupRemarkBean(
    val nick: String,
    val accountId: String
)
