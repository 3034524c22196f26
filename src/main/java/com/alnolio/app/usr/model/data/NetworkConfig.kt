/*
 * Keeps the HTTP token in memory and mirrors it to the default MMKV store. NetConfigController is
 * the only writer: it sets the token on login and empties it on logout.
 */
package com.alnolio.app.usr.model.data

import com.alnolio.app.usr.entity.LoginResponseBean
import com.alnolio.app.usr.model.IUsrLoginListener
import com.tencent.mmkv.MMKV

/**
 *  网络通讯使用到的token
 *
 */
object NetworkConfig {

    /**
     * 网络请求的token
     */
    var HTTP_TOKEN: String? = ""
        get() {
            // 内存中没有时从 mmkv 中读取
            if (field.isNullOrEmpty()) {
                // While the field is null or empty, every read goes back to MMKV, so after logout
                // each read queries storage again.
                field = MMKV.defaultMMKV()?.decodeString(MMKVNetWorkPath.TOKEN_PATH, "")
            }
            return field
        }
        private set(value) {
            MMKV.defaultMMKV()?.encode(MMKVNetWorkPath.TOKEN_PATH, value)
            field = value
        }

    class NetConfigController : IUsrLoginListener {

        override fun login(info: LoginResponseBean) {
            HTTP_TOKEN = info.token
        }

        override fun logout() {
            HTTP_TOKEN = ""
        }
    }

}
