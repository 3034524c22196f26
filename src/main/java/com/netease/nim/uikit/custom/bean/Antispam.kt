package com.netease.nim.uikit.custom.bean

/**
 * Immutable record of identifiers, a Long time value, integer codes, a flag and a list of Label
 * entries.
 */
data class Antispam(
    val censorTime: Long,
    val censorType: Int,
    val customAction: Int,
    val dataId: String,
    val isRelatedHit: Boolean,
    val labels: List<Label>,
    val resultType: Int,
    val suggestion: Int,
    val taskId: String
)
