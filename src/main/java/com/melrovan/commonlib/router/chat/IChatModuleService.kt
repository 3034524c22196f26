package com.melrovan.commonlib.router.chat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface IChatModuleService : IProvider {

    /**
     * Avatar and nick are writable; token, account id and login state are read-only.
     */
    var imAvatar: String

    var imNick: String

    val imToken: String

    val accountId: String

    val isImLoginSuccess: Boolean

    fun login()

    fun logOut()

    fun observeOnlineStatus(owner: LifecycleOwner, observer: Observer<Int>)

    fun observeLoginResult(callback: (Boolean) -> Unit)

}
