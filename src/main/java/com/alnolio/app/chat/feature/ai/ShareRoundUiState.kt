package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.domain.model.MessageCardContent

/**
 * 分享长图所需的一轮问答：卡片（不含操作栏）、AI 头像与邀请链接（生成二维码）。
 */
data class ShareRoundUiState(
    val chatId: String,
    val cards: List<MessageCardContent>,
    val inviteLink: String,
    val aiAvatarUrl: String?,
)
