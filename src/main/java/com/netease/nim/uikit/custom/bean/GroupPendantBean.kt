/*
 * Immutable value holder for six non-null string fields; equality compares all six.
 */
package com.netease.nim.uikit.custom.bean

data class GroupPendantBean(
    val id: String,
    val name: String,
    val picUrl: String,
    val accountId: String,
    val pendantType: String,
    val enableChangeTime: String
)
