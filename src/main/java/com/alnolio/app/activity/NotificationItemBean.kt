/*
 * Holds one notification record with its type, subtype, text, extra data and creation time.
 */
package com.alnolio.app.activity

data class NotificationItemBean(
    val id: String,
    val type: String,
    val subType: String,
    val title: String,
    val content: String,
    val ext: String,
    val createTime: Long
)
