package com.melrovan.commonlib.router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.utils.AppUtils

/**
 * @Description: 初始化路由配置
 */
object Router {

    fun initRouter() {
        // ARouter.init receives whatever AppConfig.getApp() returns, so the application must
        // already be set there.
        val app = AppConfig.app
        if (AppUtils.isAppDebug()) {           // These two lines must be written before init, otherwise these configurations will be invalid in the init process
            ARouter.openLog();     // Print log
            ARouter.openDebug();   // Turn on debugging mode (If you are running in InstantRun mode, you must turn on debug mode! Online version needs to be closed, otherwise there is a risk of being hijacked)
            ARouter.printStackTrace()
        }
        ARouter.init(app); // As early as possible, it is recommended to initialize in the Application
        // Where no dex file can be scanned (the JVM host), hand ARouter the tables that its compiler
        // generated (the library's own, and this app's from tools/Routes.java: route groups,
        // providers, interceptors), as its register plugin does, and let it look up its interceptor
        // service again. Where the scan found them, this changes nothing.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app", "Interceptors\$\$app")
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        // ARouter.init runs once per process; a host that makes a new Application per test (Robolectric)
        // would keep starting screens from the first one, so hand it this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }

}
