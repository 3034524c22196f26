/*
 * Registered with the router as the user module. Module initialisation first installs a
 * UserIdentifyProcessor on RemoteApi; when a user is already logged in, it then requests that
 * user's own info again.
 */
package com.alnolio.app.usr.model

import android.app.Application
import android.content.Context

import com.melrovan.commonlib.router.ModuleInit
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.RemoteApi
import com.melrovan.utils.LogUtils
import com.alnolio.app.usr.model.net.interceptor.UserIdentifyProcessor
import com.melrovan.commonlib.router.usr.UserPath
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 用户模块初始化
 *
 */
@Route(path = UserPath.api_usrInit)
class UsrModuleInit : ModuleInit {
    override fun initModule(application: Application?) {
        RemoteApi.addRequestProcessor(processor = UserIdentifyProcessor())
        if (userApi.isLogin()) {
            userApi.queryUsrMineInfo()
        }
    }

    override fun init(context: Context) {
        LogUtils.i("用户模块新建, 当前线程 ${Thread.currentThread().name}")
    }

}
