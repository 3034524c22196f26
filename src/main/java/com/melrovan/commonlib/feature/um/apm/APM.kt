package com.melrovan.commonlib.feature.um.apm

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.melrovan.apm.internal.IAPMConfig
import com.melrovan.commonlib.feature.um.apm.internal.APMExceptionT

/**
 * The common lib's face of the foundation's APM (com.melrovan.apm.APM, Umeng custom logs):
 * every report goes there.
 */
object APM {

    fun initAPM(app: Application, config: IAPMConfig) {
        com.melrovan.apm.APM.init(app, config)
    }

    /**
     * Reports msg as a custom log of the given type (an APMExceptionT constant).
     */
    fun reportException(msg: String, @APMExceptionT type: String) {
        com.melrovan.apm.APM.reportException(msg, type)
    }

    /**
     * An IM failure (login, user data, status).
     */
    fun rpImExp(msg: String, @APMExceptionT type: String) {
        reportException(msg, type)
    }

    /**
     * Reports the app's and the device's memory when the system says memory is low.
     */
    fun reportLowMemory(context: Context) {
        val runtime = Runtime.getRuntime()
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        reportException(
            "onLowMemory: app used=${(runtime.totalMemory() - runtime.freeMemory()) shr 20}MB " +
                    "max=${runtime.maxMemory() shr 20}MB, device avail=${info.availMem shr 20}MB " +
                    "total=${info.totalMem shr 20}MB",
            APMExceptionT.TYPE_LOW_MEMORY
        )
    }
}
