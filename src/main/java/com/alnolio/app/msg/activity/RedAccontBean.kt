/*
 * Holds one account's id, nickname, icon URL and user id.
 */
package com.alnolio.app.msg.activity

data class RedAccontBean (
    val accid: String,
    val imNick: String,
    val iconUrl: String,
    val userId: String
)
