/*
 * Starts the Umeng analytics and crash SDK in the main process only, with full init gated on
 * stored privacy consent. initAPM stores the config and calls initActual, which pre-initialises
 * the SDK. If consent was saved earlier, initActual inits at once. Otherwise it registers a
 * callback that records consent and inits when an activity whose class name contains MainActivity
 * is created. onPrivacyAgreed does the same on demand. initAPM must run first, because preInit and
 * initConfig read the lateinit config.
 */
package com.melrovan.apm.internal.umeng

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.melrovan.apm.APM
import com.melrovan.apm.internal.IAPM
import com.melrovan.apm.internal.IAPMConfig
import com.melrovan.apm.internal.IAPMLogInfo
import com.melrovan.apm.internal.exception
import com.melrovan.utils.AppUtils
import com.melrovan.utils.LogUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.umcrash.UMCrash
import kotlin.concurrent.thread
import java.util.concurrent.atomic.AtomicBoolean

internal object UmengAPI : IAPM {

    private const val KEY_IS_AGREE_PRIVACY = "KEY_IS_AGREE_PRIVACY"

    /**
     * Preferences file that holds the consent flag; it is created on first use, so APM.app must be
     * set by then.
     */
    private val sp: SharedPreferences by lazy {
        app.getSharedPreferences("umeng", Context.MODE_PRIVATE)
    }

    internal val appkey = "YOUR_UMENG_APPKEY"

    @Volatile
    internal var isInit = false

    /**
     * Set as soon as the init thread is launched, whereas isInit turns true only after
     * UMConfigure.init returns; this flag blocks a second launch in that gap.
     */
    private val initStarted = AtomicBoolean(false)

    internal lateinit var config: UmengInitConfig

    override fun initAPM(config: IAPMConfig) {
        this.config = config as UmengInitConfig
        initActual()
    }

    private fun isAgreePrivacy() = sp.getBoolean(KEY_IS_AGREE_PRIVACY, false)

    /**
     * The user agreed to the app's privacy terms: consent is stored and the full init runs now, so
     * the APM is ready before the first request.
     */
    fun onPrivacyAgreed() {
        agreePrivacy()
        initConfig()
    }

    private fun agreePrivacy() {
        sp.edit {
            putBoolean(KEY_IS_AGREE_PRIVACY, true)
        }
        UMConfigure.submitPolicyGrantResult(app, true)
    }

    private fun initActual() {
        if (UMUtils.isMainProgress(app).not()) {
            LogUtils.e("initActual: 不是主进程,不初始化")
            return
        }
        LogUtils.i("initActual: 是主进程,初始化")
        UMConfigure.setLogEnabled(AppUtils.isAppDebug())
        preInit()
        if (isAgreePrivacy()) {
            LogUtils.i("已同意协议，直接初始化")
            initConfig()
        } else {
            LogUtils.e("未同意协议，将在Main中初始化")
            // The callbacks stay registered, so each MainActivity creation calls agreePrivacy
            // again, but initConfig still starts the init only once.
            app.registerActivityLifecycleCallbacks(UMActivityCallbacks())
        }
    }

    private fun initConfig() {
        // compareAndSet lets only the first caller through, even with several threads; later calls
        // from the callback or onPrivacyAgreed return here.
        if (isInit || !initStarted.compareAndSet(false, true)) {
            return
        }
        thread {
            UMConfigure.init(app, appkey, config.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            isInit = true
        }
    }

    fun reportException(msg: String, type: String) {
        reportException(UmengErrorLogInfo(msg, type))
    }

    fun reportException(info: IAPMLogInfo) {
        UMCrash.generateCustomLog(info.exception(), info.type())
    }

    private fun preInit() {
        UMConfigure.preInit(app, appkey, config.channel)
    }

    internal val app get() = APM.app


    class UMActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val className = activity.javaClass.simpleName

            if (className.contains("MainActivity")) {
                LogUtils.i("Umeng 监听到进入主页，开始初始化")
                agreePrivacy()
                initConfig()
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
