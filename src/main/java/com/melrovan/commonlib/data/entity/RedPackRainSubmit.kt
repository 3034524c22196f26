/*
 * Submission of one session's clicks, with the count held as a String.
 */
package com.melrovan.commonlib.data.entity

data class RedPackRainSubmit(
    val sessionId: String,        // 会话ID
    val clickCount: String,          // 总点击次数
    val timestamps: List<Long>,   // 时间戳序列
    val signature: String,        // 防篡改签名
    val nonce: String            // 随机数
)
