/*
 * Holds one red-packet claim: claimant id, claimed points as text, claim time, largest-share flag
 * and optional account details.
 */
package com.alnolio.app.msg.activity

data class RedRobItem(
    /**
     * userId
     */
    val userId: String,
    /**
     * 领取积分数量
     */
    val quantity: String,
    /**
     * 领取时间
     */
    val robTime: String,
    /**
     * 是否为最大金额
     */
    val luckSign: Boolean,
    val accountLoginVO: RedAccontBean?,
)
