/*
 * Runs the instant-messaging login: a coroutine either reuses cached ImUserInfo or fetches it from
 * the web API, then passes it to NimUIKit.login. Every result goes through the status setter. A
 * success stores the session, writes the cache and runs the queued observers, while any failure
 * schedules another login with a growing delay. tryStartLogin keeps one attempt in flight, and
 * logout bumps loginGeneration so that attempts launched earlier quit.
 */
package com.alnolio.app.chat.feature.router.internal

import android.util.Log
import com.google.gson.Gson
import com.melrovan.commonlib.config.appLifecycleScope
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.AppUtils
import com.melrovan.utils.ProcessUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.alnolio.app.chat.data.ImUserInfo
import com.alnolio.app.chat.data.remote.ImInfoApi
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * retryLogin compares the incremented counter against this, so retries go on until the counter
 * reaches the top of the Int range.
 */
private const val LOGIN_RETRY_TIMES_MAX = Int.MAX_VALUE

internal object ImLoginImpl {
    val isLoginSuccess: Boolean get() = status == LOGIN_STATUS_LOGIN_SUCCESS
    /**
     * Each assignment logs the IMLoginStatus whose statusType matches, or an unknown note, before
     * storing the value; Volatile lets coroutines, SDK callbacks and callers see the latest value.
     */
    @Volatile
    internal var status = LOGIN_STATUS_INITIALIZATION
        set(value) {
            val wantStatus = IMLoginStatus.values().firstOrNull {
                it.statusType == value
            }
            wantStatus?.apply {
                Log.d(TAG, "Im Login Status: $name")
            } ?: run {
                Log.d(TAG, "Im Login Status unknown field")
            }
            field = value
        }

    private val TAG = ImLoginImpl::class.simpleName

    /**
     * Observers waiting for a login result; postCallback runs each one once and then empties the
     * list.
     */
    private var loginCallbacks: MutableList<ImLoginCallback> = ArrayList()

    internal fun login(delayLogin: Long = 0) {
        Log.d(TAG, "im: is main process(${ProcessUtils.isMainProcess()})")
        // The generation is read before the delay, so a logout during the wait makes this attempt
        // return at the check below: 4 captured, logout sets 5, the attempt exits.
        val generation = loginGeneration
        appLifecycleScope.launch(Dispatchers.Default) {
            Log.d(TAG, "login delay:$delayLogin")
            if (delayLogin != 0L) delay(delayLogin)
            if (generation != loginGeneration) return@launch
            var tokenUserInfo: ImUserInfo? = null
            try {
                Log.d(TAG, "Im fetch user token...")
                // If another attempt holds LOGIN_ING, tryStartLogin returns false, tokenUserInfo
                // stays null and this coroutine ends without logging in.
                if (tryStartLogin()) {
                    // The non-null assertion holds because hasTokenCache returned true only for
                    // non-null info with a non-empty token. Retries fetch a fresh token.
                    tokenUserInfo = if (hasTokenCache() && retryLoginTimes == 0) {
                        imUserInfo!!
                    } else {
                        fetchImToken()
                    }
                    Log.d(
                        TAG,
                        "Im fetched user token ${tokenUserInfo?.imNick},${
                            if (tokenUserInfo?.token.isNullOrEmpty()) "empty token" else "***"
                        }"
                    )
                }
                tokenUserInfo?.also {
                    internalLogin(it)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it does not count as a failed login and start a
                // retry.
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "IM login failed while fetching token or starting login", e)
                // The status leaves LOGIN_ING before retryLogin so the scheduled attempt passes
                // tryStartLogin; this coroutine is then cancelled with the error as its cause.
                status = LOGIN_STATUS_LOGIN_FAILURE
                retryLogin()
                cancel(e.message ?: "Empty error message", e)
            }
        }
    }

    /**
     * 有token缓存
     */
    internal fun hasTokenCache(): Boolean {
        Log.d(
            TAG,
            "is has token cache: ${imUserInfo != null},${
                if (imUserInfo?.token?.isEmpty() != false) {
                    "empty token"
                } else "***"
            }"
        )
        // True only when info is present and its token is neither null nor empty.
        return !(imUserInfo == null || imUserInfo?.token.isNullOrEmpty())
    }

    /**
     * 尝试获取本地缓存信息
     */
    internal fun tryGotTokenInfoInCache() {
        this.imUserInfo = ImLoginCacheHelper.imTokenInfo
    }

    /**
     * Callers already logged in get true at once; otherwise the callback waits in the queue until
     * a successful login, and failures leave it queued.
     */
    internal fun observeLoginResult(callback: (success: Boolean) -> Unit) {
        if (isLoginSuccess) {
            Log.d(TAG, "observeLoginResult: is already login direct callback true")
            callback(true)
        } else {
            Log.d(TAG, "observeLoginResult: is not login observe")
            loginCallbacks.add(ImLoginCallback(callback))
        }
    }

    private suspend fun fetchImToken(): ImUserInfo {
        val api = RemoteApi.getApi(ImInfoApi::class.java, apiHostWeb)
        val resp = api.fetchImToken()
        // A response counts only when it reports success and carries data; otherwise the
        // serialized response goes into a ReqError, which login's catch turns into a retry.
        if (resp.isSuccess() && resp.repData != null) {
            return resp.repData!!
        } else {
            throw ReqError("获取IM Token 失败: ${Gson().toJson(resp)}", "-1")
        }
    }

    /**
     * imLoginInfo is the session the SDK confirmed; imUserInfo is set from the cache or by a
     * successful login and backs the nick and avatar accessors.
     */
    private var imLoginInfo: LoginInfo? = null
    private var imUserInfo: ImUserInfo? = null

    /**
     * Both read the SDK-confirmed session, so they are empty before a login succeeds and after
     * logout.
     */
    internal val imAccountId: String get() = imLoginInfo?.account ?: ""
    internal val imToken: String get() = imLoginInfo?.token ?: ""
    internal var imNick: String
        get() {
            return imUserInfo?.imNick ?: ""
        }
        set(value) {
            imUserInfo?.imNick = value
        }

    internal var imAvatar: String
        get() {
            return imUserInfo?.iconUrl ?: ""
        }
        set(value) {
            imUserInfo?.iconUrl = value
        }

    private fun internalLogin(imUserTokenInfo: ImUserInfo) {
        val loginToken = imLoginInfo?.token ?: ""
        val userToken = imUserTokenInfo.token
        // An identical, non-empty token means the SDK session is already current, so no SDK
        // login is started; the status is set and the queued callbacks run.
        if (loginToken.isNotEmpty() && loginToken == userToken) {
            Log.d(TAG, "internalLogin: post direct for same token")
            retryLoginTimes = 0
            status = LOGIN_STATUS_LOGIN_SUCCESS
            postCallback()
            return
        }
        val loginInfo = LoginInfo(imUserTokenInfo.accid, imUserTokenInfo.token)
        Log.d(TAG, "internalLogin: start im login")
        NimUIKit.login(
            loginInfo,
            object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo) {
                    Log.d(TAG, "Im Login Success: ${param.account}")
                    imLoginInfo = param
                    imUserInfo = imUserTokenInfo
                    // The accepted info is cached so a later tryGotTokenInfoInCache and login can
                    // skip the fetch.
                    ImLoginCacheHelper.imTokenInfo = imUserTokenInfo
                    retryLoginTimes = 0
                    status = LOGIN_STATUS_LOGIN_SUCCESS
                    postCallback()
                }

                override fun onFailed(code: Int) {
                    Log.d(TAG, "Im Login failure($code)")
                    status = LOGIN_STATUS_LOGIN_FAILURE
                    // The counter here is still the value before this failure's increment, so
                    // reports go out at 3, 6, 9 and so on.
                    if (retryLoginTimes != 0 && retryLoginTimes % 3 == 0) {
                        APM.rpImExp("IM 登录失败:$code", "apmImUsrException")
                    }
                    if (code == 302) {
                        "IM登录失败".toast()
                    }
                    retryLogin()
                }

                override fun onException(exception: Throwable) {
                    Log.d(TAG, "Im Login exception(${exception.message})")
                    status = LOGIN_STATUS_LOGIN_FAILURE
                    if (retryLoginTimes != 0 && retryLoginTimes % 3 == 0) {
                        APM.rpImExp(
                            "IM 登录异常 retry:${retryLoginTimes}次:${exception.message}",
                            "apmImUsrException"
                        )
                    }
                    retryLogin()
                    if (AppUtils.isAppDebug()) {
                        exception.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 回调
     */
    private fun postCallback() {
        // Each callback receives isLoginSuccess, which is true here because both callers set the
        // success status first.
        loginCallbacks.forEach {
            it.callback(isLoginSuccess)
        }
        loginCallbacks.clear()
    }

    @Volatile
    private var loginGeneration = 0

    @Synchronized
    private fun tryStartLogin(): Boolean {
        // Synchronized makes the check and the set one step, so two concurrent attempts cannot
        // both proceed.
        if (status == LOGIN_STATUS_LOGIN_ING) return false
        status = LOGIN_STATUS_LOGIN_ING
        return true
    }

    private var retryLoginTimes = 0
    private fun retryLogin() {
        Log.d(TAG, "retry login times`:$retryLoginTimes ${Thread.currentThread().name}")
        // The counter is incremented before the delay is computed: the first failure waits 1000
        // ms, the second 2000 ms, and the third and later 3000 ms.
        if (++retryLoginTimes < LOGIN_RETRY_TIMES_MAX) {
            login(min(retryLoginTimes * 1000L, 3 * 1000L))
        }
    }

    internal fun logout() {
        Log.d(TAG, "im logout")
        // Incrementing the generation first stops delayed login coroutines already launched; the
        // remaining steps clear the SDK, temp service, cache and memory state.
        loginGeneration++
        NimUIKit.logout()
        appTempService.imLogout()
        ImLoginCacheHelper.clearCache()
        imUserInfo = null
        imLoginInfo = null
        status = LOGIN_STATUS_INITIALIZATION
    }

}
