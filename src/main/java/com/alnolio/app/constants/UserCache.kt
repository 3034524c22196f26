/*
 * Keeps a per-user pay-password flag in mmkv under the key prefix plus the current userName, and
 * reads that user's name and id from the application instance.
 */
package com.alnolio.app.constants

import com.melrovan.commonlib.utis.mmkv
import com.alnolio.app.MzdkApplication

object UserCache {
    private const val IS_SET_PAY_PWD = "isSetPayPassword_"

    fun isSetPayPWD(): Boolean {
        val phone = MzdkApplication.getInstance().usr.userName
        // With no user name there is no key, so the flag reads as unset.
        if (phone.isEmpty()) return false
        return mmkv.decodeInt("$IS_SET_PAY_PWD$phone", intFalse).isTrue()
    }

    fun userSetPWD(isSet: Int = intTrue) {
        val phone = MzdkApplication.getInstance().usr.userName
        // Writes nothing when no user name is set.
        if (phone.isEmpty()) return
        mmkv.encode("$IS_SET_PAY_PWD$phone", isSet)
    }

    fun getPhone(): String {
        return MzdkApplication.getInstance().usr.userName
    }

    fun getUsrId(): String {
        return MzdkApplication.getInstance().usr.id
    }
}
