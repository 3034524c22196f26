package com.netease.nim.uikit.business.session.fragment

/**
 * Section header of the share picker ("最近聊天", "全部好友", "我的群聊").
 */
data class TransmitType(val type: String)
