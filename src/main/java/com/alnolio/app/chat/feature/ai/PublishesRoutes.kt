package com.alnolio.app.chat.feature.ai

/** AI 对话相关路由 */
object PublishesRoutes {
    /** 对话页路由 */
    const val CHAT_CONVERSATION = "conversation"
    /** 分享预览页路由 */
    const val SHARE_PREVIEW = "share_preview"

    /** 聚焦交互页路由 */
    const val FOCUS_INTERACTION = "focus_interaction"

    /** AI 介绍页路由 */
    const val AI_INTRO_SCREEN = "ai_introduce"
}
