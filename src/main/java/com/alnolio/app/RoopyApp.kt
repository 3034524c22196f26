/*
 * Boots the application in each of its processes: onCreate runs shared setup first, then either
 * the full main-process sequence or, in any other process, only routing and messaging. A stored
 * "Privacy" preference gates network, messaging and startup tracking, and the companion functions
 * let those steps run again once the user agrees later. An application-wide coroutine scope is
 * handed to the splash video cache, and main-process setup time is logged against a 500 ms limit.
 */
package com.alnolio.app

import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.config.getApp
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.commonlib.feature.um.UmengInitConfig
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.feature.um.apm.EventOb
import com.melrovan.commonlib.network.v2.NetworkManager
import com.melrovan.commonlib.router.CommonModuleInit
import com.melrovan.commonlib.router.Router
import com.melrovan.commonlib.router.chat.getChatInit
import com.melrovan.commonlib.router.usr.getUsrInit
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.commonlib.utis.NotificationUtil
import com.melrovan.core.analytics.PageTracking
import com.melrovan.core.analytics.TrackingConfig
import com.melrovan.core.network.RemoteApi
import com.melrovan.utils.AppUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.ProcessUtils
import com.melrovan.utils.Utils
import com.melrovan.utils.file.FilePath
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.alnolio.app.analytics.AppStartupTracking
import com.alnolio.app.chat.FilePathConstants
import com.alnolio.app.chat.feature.router.impl.ImClientInit
import com.alnolio.app.home.component.debug.DebugComponent
import com.alnolio.app.service.feature.openscreen.SplashVideoCacheManager
import com.alnolio.app.util.DataCache
import com.alnolio.app.util.StorageUtil
import com.tamsiree.rxkit.RxTool
import com.tencent.mmkv.MMKV

import io.reactivex.plugins.RxJavaPlugins

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import tv.danmaku.ijk.media.compatexo.Exo2PlayerManager

@Suppress("PrivatePropertyName")
private const val nim_process = ":core"


class RoopyApp : BaseApplication() {

    /**
     * Logs exceptions that coroutines launched in the scope below don't catch; with the
     * SupervisorJob there, one failed child does not cancel its siblings or the scope.
     */
    private val appExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogUtils.e("AppCoroutine", throwable)
    }

    // 应用级别的协程作用域
    private val scope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.Default +
                appExceptionHandler +
                CoroutineName("AppScope"),
    )

    private var isMainProcess = false

    override fun onCreate() {
        super.onCreate()
        // These run before the process check, so every process gets utility and configuration
        // setup.
        Utils.init(this)
        // 初始化应用配置
        AppConfig.init(this, "prod")
        isMainProcess = ProcessUtils.isMainProcess()
        if (isMainProcess) {
            // Read once here; stays false until the user accepts the privacy terms, including when
            // the key was never written.
            val isUserPrivacy = PreferenceUtils.getBoolean("Privacy", false)
            RemoteApi.init(this, "prod")
            // Timing starts after configuration and remote API setup, so those are left out of the
            // figure logged below.
            val startTime = System.currentTimeMillis()
            DebugComponent.init(this)

            FilePath.fileInit(this)
            // Skipped while privacy is not accepted; the companion function of the same name can
            // be called again after agreement.
            initNetworkManagerAfterPrivacyAgreed()

            Toaster.init(this)
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
            MMKVHelper.getInstance().init(this)
            Router.initRouter()
            DataCache.newInstance()

            RxTool.init(this)
            if (AppUtils.isAppDebug()) {
                RxTool.crashProfile()
                    .enabled(true)
                    .apply()
            } else {
                RxTool.crashProfile()
                    .enabled(false)
                    .apply()
            }
            // Sends RxJava errors that reach the global handler into the log instead of leaving
            // them to the default handling.
            RxJavaPlugins.setErrorHandler { LogUtils.e("RxJavaPlugins Error", it) }
            StorageUtil.init(this, FilePathConstants.getAppCachePath())
            CommonModuleInit.initModule(this)
            initializePageTracking()
            // Startup tracking is registered only when privacy was already accepted at launch.
            if (isUserPrivacy) {
                AppStartupTracking.register(this@RoopyApp)
            }
            getUsrInit().initModule(this)
            getChatInit().initModule(this)
            // Debug builds or non-production configs use the environment from UrlConfig; a
            // production release always uses the fixed value.
            val umengEnv = if (AppUtils.isAppDebug() || !AppConfig.isProd()) {
                UrlConfig.getEnv()
            } else {
                "roopy"
            }
            val config = UmengInitConfig(umengEnv)
            APM.initAPM(this, config)
            EventOb.initEvent(this) //自定义事件统计
            LogUtils.e("im init in mainThread")
            initImAfterPrivacyAgreed()
            NotificationUtil.clearAllNotification(this)
            // Gets the application scope, so its work runs on the default dispatcher and its
            // errors reach the handler above.
            SplashVideoCacheManager.init(this, scope)
            val time = System.currentTimeMillis() - startTime
            // Same threshold rule as functionTime, written inline: 620 ms exceeds 500 and is
            // logged as an error, 480 ms as info.
            if (time > 500) {
                LogUtils.eTag(INIT_TAG, "Application Main 时间:${time}ms")
            } else {
                LogUtils.iTag(INIT_TAG, "Application Main 时间:${time}ms")
            }
        } else {
            // Non-main processes set up routing, and start messaging only when privacy was
            // accepted.
            Router.initRouter()
            LogUtils.e("im init not in mainThread")
            initImAfterPrivacyAgreed()
        }
    }

    private fun initNIM() {
        ImClientInit.init(this)
    }

    /**
     * Host, privacy flag and user id are passed as lambdas, so tracking reads current values each
     * time it asks and picks up a later agreement or login; a user id lookup that throws or
     * returns blank becomes null.
     */
    private fun initializePageTracking() {
        PageTracking.initialize(
            application = this,
            config = TrackingConfig(
                baseUrl = { getApiHostWeb() },
                appVersion = "2.16.0",
                appChannel = "yingyongbao".ifBlank {
                    if (AppConfig.isProd()) {
                        "roopy"
                    } else {
                        UrlConfig.getEnv()
                    }
                },
                privacyGranted = { PreferenceUtils.getBoolean("Privacy", false) },
                userId = {
                    runCatching { getUserApi().usrId() }.getOrNull()?.takeIf { it.isNotBlank() }
                },
                debug = AppUtils.isAppDebug(),
            ),
        )
    }

    override fun onTerminate() {
        // Lets MMKV release its state before the base class terminates.
        MMKV.onExit()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        APM.reportLowMemory(this)
    }

    companion object {
        @JvmStatic
        @JvmName("getInstance")
        fun getInstance(): RoopyApp {
            // Unchecked cast: throws if the application object from getApp is not a RoopyApp.
            return getApp() as RoopyApp
        }

        @JvmStatic
        fun initNetworkManagerAfterPrivacyAgreed() {
            // Re-reads the preference on each call, so calling this after the user agrees starts
            // the network manager that onCreate skipped.
            val isUserPrivacy = PreferenceUtils.getBoolean("Privacy", false)
            if (isUserPrivacy) {
                NetworkManager.init(RoopyApp.getInstance())
            } else {
                LogUtils.i("Privacy not agreed, skip NetworkManager init")
            }
        }

        @JvmStatic
        fun initPageTrackingAfterPrivacyAgreed() {
            PageTracking.initializeAfterPrivacyGranted()
        }

        @JvmStatic
        fun trackPrivacyAgreement() {
            PageTracking.trackEvent("privacy_agree")
        }

        @JvmStatic
        fun initImAfterPrivacyAgreed() {
            // Same gate as the network manager; onCreate uses it in both process branches, and it
            // can be called again after agreement.
            val isUserPrivacy = PreferenceUtils.getBoolean("Privacy", false)
            if (isUserPrivacy) {
                ImClientInit.init(RoopyApp.getInstance())
            } else {
                LogUtils.i("Privacy not agreed, skip IM init")
            }
        }
    }
}
