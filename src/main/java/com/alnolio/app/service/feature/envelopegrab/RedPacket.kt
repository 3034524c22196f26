package com.alnolio.app.service.feature.envelopegrab

import androidx.compose.ui.geometry.Offset

// 红包数据类
data class RedPacket(
    val id: Int,
    val sizeType: SizeType,
    var position: Offset,   // 使用 Compose 的 Offset
    var speed: Float,
    var angle: Float,
    var scale: Float,
    var alpha: Float = 1f,
    var width: Float = 0f,
    var height: Float = 0f
)
