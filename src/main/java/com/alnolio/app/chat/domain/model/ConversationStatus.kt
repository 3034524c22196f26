package com.alnolio.app.chat.domain.model

// 会话状态管理
enum class ConversationStatus {
    /**
     * Only REQUESTING and STREAMING count as active in MessageRoundState.isActive.
     */
    REQUESTING,      // 正在发起会话，等待响应，区别于STREAMING的SSE接受数据状态
    STREAMING,       // 流式输出中
    COMPLETED,       // 输出完成
    ERROR            // 输出中断，服务端错误
}
