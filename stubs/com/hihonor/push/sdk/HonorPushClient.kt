// Stand-in for the Honor push SDK client: init records the application context and the
// auto-init flag; no vendor push service exists on the host, so no token is ever issued.
package com.hihonor.push.sdk

import android.content.Context

class HonorPushClient private constructor() {
    @Volatile
    private var context: Context? = null

    @Volatile
    var isAutoInitEnabled: Boolean = false
        private set

    fun init(context: Context, isAutoInit: Boolean) {
        this.context = context.applicationContext
        isAutoInitEnabled = isAutoInit
    }

    fun isInitialized(): Boolean = context != null

    companion object {
        private val instance = HonorPushClient()

        @JvmStatic
        fun getInstance(): HonorPushClient = instance
    }
}
