/*
 * Holds the active backend environment and its hosts as process-wide settings. initEnv chooses the
 * environment name: outside prod it prefers a non-empty cached name from the env preferences. It
 * then copies every host from the matching EnvWrapper into the public fields. setEnv saves a name
 * for the next start. getEnv returns the active name or, before initEnv runs, the saved one.
 */
package com.melrovan.commonlib.config

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.melrovan.utils.kotlinext.toast

object EnvConfig {

    private val sp: SharedPreferences by lazy {
        app.getSharedPreferences("env", Context.MODE_PRIVATE)
    }

    fun initEnv(env: String) {
        var env = env
        // A cached name replaces the argument only when it is non-empty; in prod hasCacheEnv
        // returns null, so the argument is used.
        hasCacheEnv()?.let { env = it.takeIf { it.isNotEmpty() } ?: env }
        environment = env
        val currentEnv = EnvWrapper.Factory.getEnv(environment){}
        uaHost = currentEnv.uaHost
        apiHostWeb = currentEnv.apiHostWeb
        apiHostB2C = currentEnv.apiHostB2C
        miniProgramType = currentEnv.miniProgramType
        imType = currentEnv.imType
        // imHost must have the form host:port; "host:9000" gives imHost "host" and imPort 9000,
        // while a value with no colon throws IndexOutOfBoundsException at [1].
        imHost = currentEnv.imHost.split(":")[0]
        imPort = currentEnv.imHost.split(":")[1].toInt()
    }

    /**
     * 优先走本地是否缓存了环境
     */
    fun hasCacheEnv(): String? {
        if (AppConfig.isProd()) {
            return null
        }

        val envCache = sp.getString("env", null)
        if (!envCache.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                toast("启动环境: $envCache")
            }, 1000)
        }

        return envCache
    }

    private var environment: String = ""
    fun getEnv(): String {
        var env = environment
        if (env.isEmpty()) {
            env = sp.getString("env", null).orEmpty()
        }
        return env
    }

    fun setEnv(env: String) {
        if (env.isNotEmpty())
            sp.edit(commit = true) { putString("env", env) }
    }


    var imPort = 0
    private var miniProgramType: Int = 0

    /**
     * 微信小程序类型
     */
    fun getMiniProgramType(): Int {
        return miniProgramType
    }

    fun setMiniProgramType(miniProgramType: Int) {
        EnvConfig.miniProgramType = miniProgramType
    }

    /**
     * apm 环境
     */
    @Deprecated("说是这个没有用了，服务关了，需要确认相关操作并且删除")
    var uaHost: String = ""

    /**
     * web 环境
     */
    var apiHostWeb: String = ""

    /**
     * api 环境
     */
    var apiHostB2C: String = ""

    /**
     * im 类型
     */
    var imType: String = ""

    /**
     * im 地址
     */
    var imHost: String = ""

}
