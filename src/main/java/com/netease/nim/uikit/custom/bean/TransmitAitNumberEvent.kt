package com.netease.nim.uikit.custom.bean

/**
 * A member picked to be @-mentioned in the chat being typed (LiveEventBus "im_ait_number").
 */
data class TransmitAitNumberEvent(val account: String, val name: String)
