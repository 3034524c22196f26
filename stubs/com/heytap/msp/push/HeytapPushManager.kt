// Stand-in for the OPPO (Heytap) push SDK: init only records the application context and the
// debug-log flag; no vendor push service exists on the host, so no token is ever issued.
package com.heytap.msp.push

import android.content.Context

object HeytapPushManager {
    @Volatile
    private var context: Context? = null

    @Volatile
    private var debug = false

    @JvmStatic
    fun init(context: Context, needLog: Boolean) {
        this.context = context.applicationContext
        debug = needLog
    }

    /** Whether init has been called. */
    @JvmStatic
    fun isInitialized(): Boolean = context != null
}
