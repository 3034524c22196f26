/*
 * Holds one emoji entry: id, image URL, and sort and delete flags, all as strings.
 */
package com.netease.nim.uikit.custom.http

data class EmojiItemBean(
    val id: String,
    val ossUrl: String,
    val sort: String,
    val isDelete: String
) {
}
