/*
 * Wraps a single mutable text value, empty unless one is passed.
 */
package com.netease.nim.uikit.custom.bean

data class JieLongJoinItem(var content: String = "")
