// Stand-in for RxTool (RxKit): keeps the application context; crashProfile() configures a crash logger that, when
// enabled, logs uncaught exceptions before the previous handler runs.
package com.tamsiree.rxkit

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

@SuppressLint("StaticFieldLeak")
object RxTool {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context ?: throw NullPointerException("RxTool.init has not been called")

    fun crashProfile(): CrashProfile = CrashProfile()

    class CrashProfile {
        private var enabled = true

        fun enabled(enabled: Boolean): CrashProfile {
            this.enabled = enabled
            return this
        }

        fun apply() {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            if (!enabled) {
                if (current is CrashLogger) Thread.setDefaultUncaughtExceptionHandler(current.previous)
                return
            }
            if (current !is CrashLogger) Thread.setDefaultUncaughtExceptionHandler(CrashLogger(current))
        }
    }

    private class CrashLogger(val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            Log.e("RxTool", "Uncaught exception in ${t.name}", e)
            previous?.uncaughtException(t, e)
        }
    }
}
