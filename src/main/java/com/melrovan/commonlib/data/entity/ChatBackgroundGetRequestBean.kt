/*
 * Pairs a non-null account id with an integer type, and neither field accepts null.
 */
package com.melrovan.commonlib.data.entity

data class ChatBackgroundGetRequestBean(
    val fromAccountId: String,
    val type: Int
)
