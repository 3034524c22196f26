/*
 * Holds background details; only backgroundUrl is declared var, so it alone can be reassigned
 * after construction.
 */
package com.melrovan.commonlib.data.entity

data class ChatBgBean(
    var backgroundUrl: String,
    val fromAccountId: String,
    val groupId: String,
    val toAccountId: String,
    val type: Int
)
