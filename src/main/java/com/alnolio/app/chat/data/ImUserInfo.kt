/*
 * Holds an IM account's fixed id and token, plus a nickname and avatar URL that can be changed.
 */
package com.alnolio.app.chat.data

data class ImUserInfo(
    val accid: String,
    val token: String,
    var imNick : String,
    var iconUrl : String,
)
