/*
 * Sign-in snapshot: two Int counters, the other three fields plain strings.
 */
package com.netease.nim.uikit.custom.bean

data class GroupSignBean(
    val time: String,
    val week: String,
    val consecutiveDays: Int,
    val signInCount: Int,
    val toDaySignIn: String
)
