package com.alnolio.app.service.feature.envelopegrab

// 可选的大小等级
enum class SizeType {
    /**
     * Three levels, the same count as SIZE_LEVELS in RedPacketRainView.
     */
    SMALL,    // 小尺寸
    MEDIUM,   // 中尺寸
    LARGE     // 大尺寸
}
