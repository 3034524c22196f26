/*
 * Exposes the chat IM to other modules as an ARouter-registered IChatModuleService, handing
 * account id, token, nickname and avatar to ImLoginImpl and online status to ImOnlineStatus. login
 * either signs in at once from a cached token or waits for the first user-info update and then
 * signs in. In both cases it also registers a login-result callback. logOut signs out and clears
 * the sticker cache.
 */
package com.alnolio.app.chat.feature.router

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner

import com.melrovan.commonlib.data.usr.UserMineInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.chat.ChatPath
import com.melrovan.commonlib.router.chat.IChatModuleService
import com.melrovan.commonlib.router.usr.getUserApi
import com.netease.nim.uikit.business.session.emoji.StickerManager
import com.alnolio.app.chat.feature.router.impl.ImOnlineStatus
import com.alnolio.app.chat.feature.router.internal.ImLoginImpl

@Route(path = ChatPath.API_CHAT_PROVIDER)
class ChatModuleService : IChatModuleService {

    companion object {
        internal val TAG = ChatModuleService::class.simpleName
    }

    /**
     * Registered only when no cached token exists. It unregisters itself on its first callback, so
     * one user-info update starts exactly one login.
     */
    private val disposableObserver = object : Observer<UserMineInfo> {
        override fun onChanged(value: UserMineInfo) {
            Log.d(TAG, "im user observe user info loaded, start login")
            getUserApi().removeUpdateObserve(null, this)
            ImLoginImpl.login()
        }
    }

    override fun init(context: Context?) {

    }

    override val accountId: String
        get() = ImLoginImpl.imAccountId

    override fun getImToken(): String? {
        return ImLoginImpl.imToken
    }

    override fun getImNick(): String {
        return ImLoginImpl.imNick
    }

    override fun setImNick(nickname: String) {
        ImLoginImpl.imNick = nickname
    }

    override fun getImAvatar(): String {
        return ImLoginImpl.imAvatar
    }

    override fun setImAvatar(avatar: String) {
        ImLoginImpl.imAvatar = avatar
    }

    override fun login() {
        // Loads any cached token before hasTokenCache is checked.
        ImLoginImpl.tryGotTokenInfoInCache()
        if (ImLoginImpl.hasTokenCache()) {
            Log.d(TAG, "im has cache token: direct login")
            ImLoginImpl.login()//直接登录
        } else {
            Log.d(TAG, "im not cache token: observe user info and login")
            //监听用户信息变化,再登录
            val processLifecycle = ProcessLifecycleOwner.get()
            // Uses the process lifecycle owner so the observer stays active for the app's whole
            // lifetime rather than for a single screen.
            getUserApi().observeUpdate(processLifecycle, disposableObserver)
        }

        // Registered on every login call, in both branches; on success it only obtains the
        // StickerManager instance.
        ImLoginImpl.observeLoginResult {
            if (it) {
                // 预加载表情列表缓存
                StickerManager.getInstance()

            }
        }
    }

    override fun logOut() {
        ImLoginImpl.logout()
        StickerManager.getInstance().clear()
    }

    override fun observeLoginResult(callback: (isSuccess: Boolean) -> Unit) {
        ImLoginImpl.observeLoginResult(callback)
    }

    /**
     * True only when the SDK status is LOGINED and ImLoginImpl also records a successful login.
     */
    override fun isImLoginSuccess(): Boolean {
        return ImOnlineStatus.checkLoginResult()
    }

    /**
     * successful	当前状态连接成功
     * logined	当前状态是已登录
     * unlogin	未登录（LoginFailed failedUnlink）
     * net_broken	网络断开
     * kicked	    被踢下线
     * forbidden	被封禁
     * version	    版本错误
     * pwd_error	密码错误
     * conning	    正在连接
     */
    override fun observeOnlineStatus(owner: LifecycleOwner, observer: Observer<Int>) {
        ImOnlineStatus.observeOnlineStatus(owner, observer)
    }
}
