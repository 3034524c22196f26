/*
 * Holds the process-wide hosts for the current environment. initEnv picks an environment name,
 * asks EnvWrapper.Factory for the matching wrapper, and copies its hosts into these mutable
 * fields. Before initEnv runs, every field except hyBirdUrl is still empty. setEnv only writes the
 * cache, so a new choice takes effect on a later initEnv call.
 */
package com.melrovan.commonlib.config.urls

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.config.getApp

object UrlConfig {

    @Deprecated("说是这个没有用了，服务关了，需要确认相关操作并且删除")
    var uaHost: String = ""
    var apiHostWeb: String = ""
    var apiHostB2C: String = ""
    var imType: String = ""
    /**
     * 应用环境
     */
    private var environment = ""

    var hyBirdUrl = "https://b2c.learnhub.example/"
    var hyBirdNew = ""

    var uploadHost: String = ""

    var aiHost: String = ""

    var miniProgramType = 0

    fun initEnv(env: String) {
        // 非正式环境下优先使用本地缓存的环境
        hasCacheEnv()?.let {
            // An empty cached name falls back to the env argument.
            environment = it.ifEmpty { env }
        } ?: run {
            environment = env
        }
        EnvWrapper.Factory.getEnv(
            env = environment,
            block = {}
        ).run {
            UrlConfig.uaHost = this.uaHost
            UrlConfig.apiHostWeb = this.apiHostWeb
            UrlConfig.apiHostB2C = this.apiHostB2C
            UrlConfig.miniProgramType = this.miniProgramType
            // The wrapper's hyBird goes into hyBirdNew; hyBirdUrl keeps its literal default.
            UrlConfig.hyBirdNew = this.hyBird
            UrlConfig.imType = this.imType
            UrlConfig.uploadHost = this.uploadHost
            UrlConfig.aiHost = this.aiHost
        }
    }

    /**
     * Returns null in prod, so a cached name is only used in non-prod builds.
     */
    private fun hasCacheEnv(): String? {
        if (AppConfig.isProd())
            return null
        return sp.getString("env", null)
    }

    /**
     * Before initEnv sets environment, this returns the cached name, or "" if none.
     */
    fun getEnv(): String {
        return environment.ifEmpty {
            sp.getString("env", null) ?: ""
        }
    }

    /**
     * commit = true writes synchronously, and an empty name is ignored.
     */
    fun setEnv(env: String) {
        if (env.isEmpty())
            return
        sp.edit(commit = true) {
            putString("env", env)
        }
    }

    /**
     * The preferences are opened on first use, so getApp() must be ready by then.
     */
    private val sp: SharedPreferences by lazy {
        getApp().getSharedPreferences(
            "env",
            Context.MODE_PRIVATE
        )
    }
}
