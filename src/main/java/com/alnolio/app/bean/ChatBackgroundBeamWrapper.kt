/*
 * Pairs two lists of chat backgrounds, exchangeList and freeList, and either list may be null.
 */
package com.alnolio.app.bean

data class ChatBackgroundBeamWrapper(
    val exchangeList: List<ChatBackgroundBean>?,
    val freeList: List<ChatBackgroundBean>?
)
