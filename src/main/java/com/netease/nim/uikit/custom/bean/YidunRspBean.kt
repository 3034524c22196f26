/*
 * Response wrapper whose only content is one Antispam value.
 */
package com.netease.nim.uikit.custom.bean

/**
 * Declared non-null; data-class equality compares only this field.
 */
data class YidunRspBean(
    val antispam: Antispam
)
