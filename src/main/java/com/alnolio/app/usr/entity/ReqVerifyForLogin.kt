/*
 * Parameters requesting a login verification code.
 */
package com.alnolio.app.usr.entity

/**
 * 登录验证码请求参数
 */
data class ReqVerifyForLogin(
    val userName: String,
    val type: String = "LOGIN"
) {
    /**
     * Flattens both fields into a string map.
     */
    fun toMap(): Map<String, String> = mapOf(
        "userName" to userName,
        "type" to type
    )
}
