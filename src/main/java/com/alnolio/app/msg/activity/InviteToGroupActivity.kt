package com.alnolio.app.msg.activity

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * Passes account, avatar, name and extensionMap into NimUserInfoWrapper, in that order.
 */
fun NimUserInfo.toWrapper(): NimUserInfoWrapper {
    return NimUserInfoWrapper(account, avatar, name, extensionMap)
}
