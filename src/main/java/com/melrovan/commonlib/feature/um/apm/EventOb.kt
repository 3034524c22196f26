package com.melrovan.commonlib.feature.um.apm

import android.app.Application
import com.umeng.analytics.MobclickAgent

/**
 * Custom event statistics through Umeng; initEvent must run (in the Application) before events
 * are sent, and events sent before it are dropped.
 */
object EventOb {

    private var app: Application? = null

    fun initEvent(app: Application) {
        this.app = app
    }

    fun umEvent(event: String) {
        val context = app ?: return
        MobclickAgent.onEvent(context, event)
    }

    fun umEvent(event: String, map: Map<String, Any>) {
        val context = app ?: return
        MobclickAgent.onEventObject(context, event, map)
    }
}
