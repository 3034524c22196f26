/*
 * Groups emoji items under a name and icon, ordered by an integer sort.
 */
package com.netease.nim.uikit.custom.http

data class EmojiWrapper(
    val id: String,
    val name: String,
    val icon: String,
    val sort: Int,
    val materialList: List<EmojiItemBean>
) {
}
