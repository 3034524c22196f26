/*
 * A user's emoji collection: a total count plus the EmojiItemBean entries.
 */
package com.netease.nim.uikit.custom.http

data class UserEmoBean(val total: Int, val emoticonList: List<EmojiItemBean>) {
}
