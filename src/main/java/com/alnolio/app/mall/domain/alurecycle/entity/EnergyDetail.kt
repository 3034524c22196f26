package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 能量详细记录（能量变动记录）
 */
data class EnergyDetail(
    val id: String?,
    val changeTime: String, // 时间
    val energy: String, // 变动力（带 +/-）
    val type: String, // 类型
    val description: String? // 描述
)
