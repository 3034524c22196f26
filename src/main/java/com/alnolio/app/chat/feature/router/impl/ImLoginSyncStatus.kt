/*
 * Logs NIM login data-sync status changes through an observer that only the deprecated
 * observeSuperTeamLoginSync registers.
 */
package com.alnolio.app.chat.feature.router.impl

import android.util.Log

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus

internal object ImLoginSyncStatus {

    private val TAG = ImLoginSyncStatus::class.simpleName

    private val loginSyncObserver = Observer<LoginSyncStatus> { t ->
        Log.d(TAG, "im login sync: ${t.name}")
    }

    /**
     * 观察登录数据同步状态（已经有observeLoginSyncDataStatus）
     */
    @Deprecated(message = "LoginSyncDataStatusObserver用了，这里暂时不能调用")
    fun observeSuperTeamLoginSync() {
        // Passing true registers the observer; removing it would take the same instance with
        // false.
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeLoginSyncDataStatus(loginSyncObserver, true)
    }
}
