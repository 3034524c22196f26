package com.alnolio.app.usr.entity

/**
 * 登录请求体
 *
 * osType 默认 "ANDROID"，其余可选字段默认为空串
 */
data class LoginRequestBody(
    val mobile: String,
    val phoneCode: String,
    val password: String = "",
    val code: String = "",
    val deviceId: String = "",
    val osType: String = "ANDROID",
    val yidunToken: String = "",
    val yidunAccessToken: String = ""
)
