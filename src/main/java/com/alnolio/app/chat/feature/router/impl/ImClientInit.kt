/*
 * Initializes the NetEase NIM SDK and, in the main process only, its UI kit, push channels and
 * online-status tracking. init sets the environment and calls NIMClient.init. In the main process
 * it then registers a completion observer and immediately runs initPush, which in turn calls
 * initUIKit. The completion callback records the result in isClientInit, starts chat login if the
 * app user is logged in, turns off revoke notifications and starts ImOnlineStatus. On failure it
 * also reports to APM after three seconds.
 */
package com.alnolio.app.chat.feature.router.impl

import android.app.Application
import android.util.Log

import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.hms.support.common.ActivityMgr
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.chat.getChatService
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.utils.ProcessUtils
import com.melrovan.utils.RomHonorUtil
import com.melrovan.utils.ThreadUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nim.uikit.business.contact.core.query.PinYin
import com.netease.nim.uikit.business.team.helper.MessageFilter
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.alnolio.app.chat.FilePathConstants
import com.alnolio.app.chat.feature.router.internal.IMInitConfig
import com.alnolio.app.chat.v1.push.mixpush.DemoPushContentProvider
import com.alnolio.app.chat.v1.utils.SessionHelper

import java.io.File

/**
 * Description:初始化IM Client
 */
internal object ImClientInit {

    private val TAG = ImClientInit::class.simpleName

    /**
     * Constant true, so NIMClient.init runs on every init call.
     */
    val isAgree: Boolean = true

    @Volatile
    @JvmStatic
    var isClientInit: Boolean = false

    /**
     * 初始化相关SDK
     */
    fun init(application: Application) {
        IMInitConfig.initEnv(UrlConfig.getEnv())
        if (isAgree) {
            // No login info is passed, so the SDK starts without logging in; login is started
            // later through getChatService().login().
            NIMClient.init(application, null, IMInitConfig.buildOptions())
        }
        // 注意：以下操作必须在主进程中进行
        // 1、UI相关初始化操作
        // 2、相关Service调用
        if (ProcessUtils.isMainProcess()) {
            NIMClient.getService(SdkLifecycleObserver::class.java)
                .observeMainProcessInitCompleteResult(
                    object : Observer<Boolean> {
                        override fun onEvent(success: Boolean) {
                            Log.d(TAG, "init: IM init finished(${success})")
                            isClientInit = success

                            // Skipped when the app user is not logged in.
                            if (getUserApi().isLogin()) {
                                getChatService().login()
                            }
                            // 取消消息撤回通知
                            NIMClient.toggleRevokeMessageNotification(false)
                            // 设置在线状态监听
                            ImOnlineStatus.initOnlineStatus()

                            // The steps above run whether or not init succeeded; only the failure
                            // report is extra, delayed 3000 ms on the UI thread.
                            if (!success) {
                                // 延时3秒，再上报
                                ThreadUtils.runOnUiThreadDelayed({
                                    APM.reportException("Im 初始化失败", "ImInitException")
                                }, 3000)
                            }
                        }

                    }, true
                )
            // Called right after registering the observer, not inside its callback, so push and UI
            // kit setup do not wait for the init result.
            initPush(application)
        }
    }

    /**
     * 初始化推送相关
     */
    private fun initPush(application: Application) {
        // 非荣耀新设备时初始化华为 ActivityMgr
        if (!RomHonorUtil.isHonorNewDevice()) {
            // Huawei's ActivityMgr is skipped on new Honor devices, which register through
            // HonorPushClient below.
            ActivityMgr.INST.init(application)
        }

        // 注册消息到达 provider
        NimUIKitImpl.setCustomPushContentProvider(DemoPushContentProvider())
        HeytapPushManager.init(application, true)        // oppo推送
        PinYin.init(application)
        PinYin.validate()
        initUIKit(application)
        //注册荣耀 推送
        HonorPushClient.getInstance().init(application, true)

        //开始推送服务
        NIMClient.toggleNotification(true)
        // 注册自定义推送消息处理，这个是可选项
        TeamHelper.registerCustomNotification(true)

        // 注册 IM 消息过滤器，这个是可选项。
        MessageFilter.getInstance().registerIMMessageFilter()
    }

    /**
     * 初始化UIKit模块
     */
    private fun initUIKit(application: Application) {
        // 初始化，使用 uikit 默认的用户信息提供者
        val options = UIKitOptions()

        // 设置app图片/音频/日志等缓存目录（如果不需要修改，不用设置）
        val dir = application.getExternalFilesDir(null) ?: application.filesDir
        // Falls back to the internal filesDir when getExternalFilesDir returns null, giving for
        // example <filesDir>/uikit.
        options.appCacheDir = File(dir, "uikit").absolutePath
        //以前的缓存目录（如果不需要兼容以前，不用设置）
        options.legacyAppCacheDir = FilePathConstants.appCachePath
        // 初始化uikit
        NimUIKit.init(application, options)
        // 初始化会话模块
        SessionHelper.init()

    }
}
