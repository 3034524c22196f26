/*
 * Login request fields. Only mobile and phoneCode must be given, and osType defaults to ANDROID.
 */
package com.alnolio.app.account

data class LoginRequestBody(
    val mobile: String,
    val phoneCode: String,
    val password: String = "",
    val code: String = "",
    val deviceId: String = "",
    val osType: String = "ANDROID",
)
