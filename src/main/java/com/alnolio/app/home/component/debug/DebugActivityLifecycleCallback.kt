package com.alnolio.app.home.component.debug

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks that do nothing unless overridden, so the debug entry overrides only the
 * ones it needs.
 */
open class DebugActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
