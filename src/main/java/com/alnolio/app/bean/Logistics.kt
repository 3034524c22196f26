package com.alnolio.app.bean

/**
 * 配送信息
 **/
data class Logistics(
    val time: String,
    val content: String
)
