package com.netease.nim.uikit.custom.bean

/**
 * 明细（HitInfo ）
 */
data class Details(
    val hitInfos: List<HitInfoX>
)
