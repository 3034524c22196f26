/*
 * Wraps a single integer status field in a data class.
 */
package com.netease.nim.uikit.custom.bean

data class BusinessActiveBean(
        val status: Int,
)
