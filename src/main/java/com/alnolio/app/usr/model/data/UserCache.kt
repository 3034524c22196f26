/*
 * Read-only view over UsrConfig.mineInfo that derives the phone number from userName and tracks
 * the pay-password flag, where 1 means set.
 */
package com.alnolio.app.usr.model.data

import com.melrovan.commonlib.data.usr.UserMineInfo

/**
 *  缓存用户数据
 *
 */
@Deprecated("应该统一成 usrApi")
object UserCache {
    /**
     * 获取用户信息
     */
    val usr: UserMineInfo?
        get() = UsrConfig.mineInfo


    /**
     * 是否设置支付密码
     */
    fun isSetPayPWD(): Boolean {
        // An empty phone, which includes a missing user, always reports that no pay password is
        // set.
        if (phone.isEmpty()) return false
        return usr?.isSetPayPassword == 1
    }

    /**
     * 更新用户是否已经设置了支付密码
     */
    fun userSetPWD(isSet: Int = 1) {
        if (this.usr?.isSetPayPassword == isSet) return
        usr?.isSetPayPassword = isSet
    }

    /**
     * 获取用户的电话
     */
    val phone: String
        get() = (usr?.userName) ?: ""


}
