package com.melrovan.commonlib.router

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.IRouteRoot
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
        // Where no dex file can be scanned (the JVM host), hand ARouter the route groups that its
        // compiler generated for this app (tools/Routes.java at build time).
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app").getConstructor().newInstance() as IRouteRoot).loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getConstructor().newInstance()) }
    }

}
