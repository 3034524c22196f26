package com.melrovan.commonlib.ext

import android.app.Activity
import com.melrovan.commonlib.router.usr.UserProvider
import com.melrovan.commonlib.router.usr.toLoginDefault

/**
 * The stored login token, null when none is stored.
 */
val token: String? get() = getToken()

/**
 * Runs block when the user is logged in; otherwise opens the login screen.
 */
fun withEnterCondition(activity: Activity, block: () -> Unit) {
    if (UserProvider.isLogin()) {
        block()
    } else {
        toLoginDefault()
    }
}
