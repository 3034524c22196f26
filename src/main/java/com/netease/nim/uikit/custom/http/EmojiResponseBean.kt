/*
 * Decoded result of getUserEmojiList: change flag, update time, default groups, user emojis.
 */
package com.netease.nim.uikit.custom.http

data class EmojiResponseBean(
    val isChange: Boolean,
    val emoticonUpdateTime: String,
    val defaultEmo: List<EmojiWrapper>?,
    val userEmo: UserEmoBean
) {
}
