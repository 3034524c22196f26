/*
 * Listener that keeps the user caches in step with the session. Login records the register flag,
 * stores a trimmed copy of the response in UsrConfig and writes the user id and token to the
 * legacy stores. Logout clears both UsrConfig entries and those legacy values.
 */
package com.alnolio.app.usr.model.data

import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.alnolio.app.usr.entity.LoginResponseBean
import com.alnolio.app.usr.model.IUsrLoginListener

/**
 * 登录状态变化时更新用户的缓存
 */
class UsrConfigController : IUsrLoginListener {
    override fun login(info: LoginResponseBean) {
        // 记录注册状态
        UsrConfig.isRegister = info.isRegister
        if (info.isRegister) {
            // 预加载 一键高光
            RoopyHighLight.preHighLight()
        }
        // The stored copy drops isRegister and groupList, so the cached login info carries
        // isRegister false and an empty group list.
        UsrConfig.loginInfo = info.copy(isRegister = false, groupList = emptyList())

        // 兼容临时存储用户信息
        tempLogin(info)
    }

    override fun logout() {
        UsrConfig.loginInfo = null
        UsrConfig.mineInfo = null

        // 兼容临时存储用户信息
        tempLogout()
    }

    private fun tempLogin(info: LoginResponseBean) {
        PreferenceUtils.saveString("tempUserId", info.userId)
        PreferenceUtils.saveString("tempToken", info.token)
        // and in UserManager, which the older screens read them from
        UserManager.setUserId(info.userId)
        UserManager.setToken(info.token)
    }

    private fun tempLogout() {
        PreferenceUtils.remove("tempUserId")
        PreferenceUtils.remove("tempToken")
        UserManager.setUserId("")
        UserManager.setToken("")
    }
}
