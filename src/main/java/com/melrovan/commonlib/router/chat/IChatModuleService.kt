/*
 * Contract for the chat module's IM account. It covers avatar and nickname getters and setters,
 * token and account id, login state, login and logout, and observers for online status and login
 * result.
 */
package com.melrovan.commonlib.router.chat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface IChatModuleService : IProvider {

    fun getImAvatar(): String

    fun setImAvatar(avatar: String)

    fun getImNick(): String

    fun setImNick(nickname: String)

    fun getImToken(): String?

    val accountId: String

    fun isImLoginSuccess(): Boolean

    fun login()

    fun logOut()

    fun observeOnlineStatus(owner: LifecycleOwner, observer: Observer<Int>)

    fun observeLoginResult(callback: (Boolean) -> Unit)

}
