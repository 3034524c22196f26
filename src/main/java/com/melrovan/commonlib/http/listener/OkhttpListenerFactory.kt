/*
 * Supplies the OkHttp event listener factory: debug builds get a factory that returns the no-op
 * listener, and other builds get the SDK's OkHttpListener.
 */
package com.melrovan.commonlib.http.listener

import com.efs.sdk.net.OkHttpListener
import com.melrovan.utils.AppUtils
import okhttp3.Call
import okhttp3.EventListener

/**
 * 网络数据统计
 */
class OkhttpListenerFactory : EventListener.Factory {
    override fun create(call: Call): EventListener {
        return EventListener.NONE
    }

    companion object {
        @JvmStatic
        fun factoryGet(): EventListener.Factory {
            return if (AppUtils.isAppDebug()) OkhttpListenerFactory() else OkHttpListener.get()
        }
    }
}
