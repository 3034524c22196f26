package com.alnolio.app.mall.feature.surprisebox.model

// ── 用户参与列表项 ───────────────────────
data class BoxUserItem(
    val headUrl:  String = "",   // 头像
    val userName: String = "虚位以待", // 昵称
    val type:     String = ""    // 类型
)
