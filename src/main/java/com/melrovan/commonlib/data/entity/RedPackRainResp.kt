/*
 * Session response for the red packet rain; every field may be null.
 */
package com.melrovan.commonlib.data.entity

data class RedPackRainResp(
    val sessionId: String?,
    val userId: String?,
    val countdownStartTime: Long?,
    val gameTime: Long?,
    val secret: String?,
    val minClickInterval: Int?
)
