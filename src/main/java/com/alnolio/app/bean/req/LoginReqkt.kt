/*
 * Login request fields; password defaults to empty, so callers may omit it.
 */
package com.alnolio.app.bean.req

data class LoginReqkt(
    val phoneCode: String,
    val deviceId: String,
    val mobile: String,
    val osType: String,
    val password: String = ""
)
