/*
 * Counts started activities across the process to tell when the app comes to the foreground.
 * onActivityStopped records the time when the count drops to zero, and the next 0→1 start compares
 * against that time. Nothing is reported until register has run.
 */
package com.alnolio.app.analytics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.melrovan.core.analytics.PageTracking
import com.melrovan.core.analytics.TrackingEventNames

/**
 * 热启动判定用的后台时长阈值(毫秒)。
 */
const val HOT_START_BACKGROUND_THRESHOLD_MS = 30_000L

/**
 * Reports each app start (event `app_start`): cold on the first activity of the process, hot when
 * an activity comes back after the app spent at least [HOT_START_BACKGROUND_THRESHOLD_MS] in the
 * background; with where the start came from (launcher, deep link or push).
 */
internal object AppStartupTracking : Application.ActivityLifecycleCallbacks {
    private var registered = false
    private var startedActivities = 0
    private var backgroundSince = 0L
    private var coldReported = false

    /**
     * Repeat calls are ignored, so the callbacks are added only once; a second registration would
     * count every start twice.
     */
    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun launchSource(intent: Intent?): String = when {
        intent == null -> AppLaunchSources.UNKNOWN
        intent.data != null -> AppLaunchSources.DEEP_LINK
        // The checks run in order, so an intent with data counts as a deep link even if its extras
        // also hold a key containing push or nim, which is matched case-insensitively.
        intent.extras?.keySet()?.any { it.contains("push", true) || it.contains("nim", true) } == true -> AppLaunchSources.PUSH
        intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER) -> AppLaunchSources.LAUNCHER
        else -> AppLaunchSources.UNKNOWN
    }

    override fun onActivityStarted(activity: Activity) {
        // The postfix increment lets only the 0→1 transition go on. When one activity replaces
        // another, the new one starts before the old one stops, so the count never reaches zero.
        if (startedActivities++ > 0) return
        val type = when {
            !coldReported -> AppStartTypes.COLD
            // Example: stopped at 100000 ms and started again at 125000 ms gives 25000, which is
            // below 30000, so no event is sent. backgroundSince is read only after the cold start
            // has been reported.
            System.currentTimeMillis() - backgroundSince >= HOT_START_BACKGROUND_THRESHOLD_MS -> AppStartTypes.HOT
            else -> return
        }
        coldReported = true
        PageTracking.trackEvent(
            TrackingEventNames.APP_START,
            mapOf("start_type" to type, "launch_source" to launchSource(activity.intent)),
        )
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) backgroundSince = System.currentTimeMillis()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
