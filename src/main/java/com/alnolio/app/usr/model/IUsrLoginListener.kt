/*
 * Callback contract that components implement to react to login and logout.
 */
package com.alnolio.app.usr.model

import com.alnolio.app.usr.entity.LoginResponseBean

/**
 * 登录结果回调
 */
interface IUsrLoginListener {
    fun login(info: LoginResponseBean)
    fun logout()
}
