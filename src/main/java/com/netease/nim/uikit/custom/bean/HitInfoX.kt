/*
 * Pairs one string value with a non-null list of Position entries.
 */
package com.netease.nim.uikit.custom.bean

data class HitInfoX(
    val positions: List<Position>,
    val value: String
)
