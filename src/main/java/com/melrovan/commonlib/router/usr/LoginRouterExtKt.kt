/*
 * Opens the login route and sets the boolean "isFromNavRouter" to true in the navigation block.
 */
@file:JvmName("LoginRouterExtKt")

package com.melrovan.commonlib.router.usr

import com.melrovan.commonlib.router.navActivityDefault

/**
 * @Description 跳转到登录界面
 */
fun toLoginDefault() {
    navActivityDefault(UserPath.activity_login) {
        putBoolean("isFromNavRouter", true)
    }
}
