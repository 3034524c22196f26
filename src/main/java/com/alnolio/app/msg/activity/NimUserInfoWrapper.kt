/*
 * Holds one user's id, avatar, name and extension map, with a mutable select flag.
 */
package com.alnolio.app.msg.activity

data class NimUserInfoWrapper(
    val id: String,
    val avatar: String,
    val name: String,
    val extensionMap: Map<String, Any>?,
    var select: Boolean = false
)
