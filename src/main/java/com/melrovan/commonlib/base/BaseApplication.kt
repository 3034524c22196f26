package com.melrovan.commonlib.base

import android.app.Application
import android.content.Context

/**
 * Application base of the app: keeps the application context for code that has no Context of
 * its own (BaseApplication.getContext()).
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }
}
