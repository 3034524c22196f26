/*
 * Tracks the NIM online status and republishes it as an integer LiveData for lifecycle-aware
 * observers. initOnlineStatus registers statusObserve with the SDK. Each event stores the
 * StatusCode in currentStatus and posts its value. checkLoginResult pairs the SDK status with
 * ImLoginImpl's flag, and unObserve removes the same observer.
 */
package com.alnolio.app.chat.feature.router.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.melrovan.utils.AppUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.alnolio.app.chat.feature.router.internal.ImLoginImpl

/**
 * Description:IM在线状态
 */
internal object ImOnlineStatus {

    private val TAG = ImOnlineStatus::class.simpleName

    // 当前在线状态
    private val imOnlineLiveData = MutableLiveData<Int>()
    /**
     * INVALID until the first SDK event; the LiveData holds no value before then.
     */
    private var currentStatus: StatusCode = StatusCode.INVALID

    // debug
    private var sendTimes: Long = 0
    private val statusHandler = Handler(Looper.getMainLooper())
    private val debugToastStatus = Handler(Looper.getMainLooper())

    /**
     * 要先观察在线状态
     */
    private val statusObserve: Observer<StatusCode> = Observer { code ->
        Log.d(TAG, "im online status change ${code.name}( ${code.value} )")
        currentStatus = code
        // postValue can be called from any thread, but rapid posts may be merged, so observers can
        // miss intermediate statuses.
        postCurrentValue()
    }

    private fun postCurrentValue() {
        imOnlineLiveData.postValue(currentStatus.value)
    }

    /**
     * 调试展示提示
     */
    private fun debugToast(code: StatusCode) {
        if (!AppUtils.isAppDebug()) {
            return
        }
        // Each call delays its toast by one more second, so three quick calls show toasts 1, 2 and
        // 3 seconds after their calls.
        debugToastStatus.sendMessageDelayed(
            Message.obtain(debugToastStatus) {
                toast("im status changed(${code.name})")
            },
            ++sendTimes * 1000
        )
        // Message 1001 is rescheduled to 5000 ms after the latest call and resets the counter, so
        // the spacing restarts after a quiet spell.
        debugToastStatus.removeMessages(1001)
        debugToastStatus.sendMessageDelayed(Message.obtain(debugToastStatus) {
            sendTimes = 0
        }.also {
            it.what = 1001
        }, 5000)

    }

    /**
     * 观察在线状态
     */
    fun observeOnlineStatus(owner: LifecycleOwner, observer: androidx.lifecycle.Observer<Int>) {
        imOnlineLiveData.observe(owner, observer)
    }

    /**
     * 检查登录状态
     */
    internal fun checkLoginResult(): Boolean {
        // Both must hold; a LOGINED SDK status alone returns false.
        return NIMClient.getStatus() == StatusCode.LOGINED && ImLoginImpl.isLoginSuccess
    }

    /**
     * 监听在线状态
     */
    internal fun initOnlineStatus() {
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(statusObserve, true)
    }

    /**
     * 取消在线状态监听
     */
    internal fun unObserve() {
        // Passes the same statusObserve instance with false to remove the registration made in
        // initOnlineStatus.
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(statusObserve, false)
    }

}
