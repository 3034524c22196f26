/*
 * Stores the Application, fixes the environment name to production, then pushes that name into
 * UrlConfig and the IM configuration.
 */
package com.alnolio.app.config

import android.app.Application

import com.alnolio.app.chat.feature.router.internal.IMInitConfig as IMConfig

object AppConfig {
    internal lateinit var app: Application
    private var enviroment: String = ""

    fun init(app: Application) {
        this.app = app
        enviroment = envProd
        // Unknown non-empty names make this call throw.
        UrlConfig.initEnv(enviroment)
        IMConfig.initEnv(enviroment)
    }
}
