/*
 * Holds process-wide app settings: init stores the Application and the environment name and passes
 * the name to UrlConfig, then isNightMode, isProd and getAppVersion read that state. init must run
 * before isNightMode, because isNightMode reads the lateinit app.
 */
package com.melrovan.commonlib.config

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.utils.AppUtils

object AppConfig {

    // 这个后期要移动到usr模块
    @Deprecated("这个后期要移动到usr模块")
    var isRegisterUsr: Boolean = false

    internal lateinit var app: Application

    @env
    private var buildType: String = "prod"

    private var appVersion: String = ""

    fun init(app: Application, env: String) {
        this.app = app
        this.buildType = env
        UrlConfig.initEnv(env)
    }

    internal fun isNightMode(): Boolean {
        val configuration = app.resources.configuration
        val systemService = app.getSystemService(Context.UI_MODE_SERVICE)
        val uiModeManager = systemService as UiModeManager
        // From API 30, night is reported if either the configuration flag or the UI mode manager
        // says so; older versions only check the manager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            configuration.isNightModeActive ||
                    uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        } else {
            uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        }
    }

    fun isProd(): Boolean {
        return buildType == "prod"
    }

    fun getAppVersion(): String {
        // The name is fetched once and cached, but an empty result is fetched again on the next
        // call.
        if (appVersion.isEmpty()) {
            appVersion = AppUtils.getAppVersionName()
        }
        return appVersion
    }

}
