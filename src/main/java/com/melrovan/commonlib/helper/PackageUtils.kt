package com.melrovan.commonlib.helper

import com.melrovan.commonlib.config.getApp

/**
 * The installed app's package facts.
 */
object PackageUtils {

    /**
     * versionName of the app (debug builds end in "-debug"); "" when the package can't be read.
     */
    @JvmStatic
    fun getVersion(): String {
        val app = getApp()
        return runCatching {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        }.getOrNull().orEmpty()
    }
}
