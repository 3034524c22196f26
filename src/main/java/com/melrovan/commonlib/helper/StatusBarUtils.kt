package com.melrovan.commonlib.helper

import android.app.Activity
import android.content.Context
import android.view.View
import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar helpers for pages that draw under a transparent status bar: positionView is the
 * placeholder view at the top that takes the status bar's height.
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun adjustStatusBar(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    @JvmStatic
    fun adjustStatusBar(activity: Activity?, positionView: View?) {
        activity ?: return
        adjustStatusBar(activity)
        positionView?.let {
            it.layoutParams = it.layoutParams.apply { height = getStatusBarHeight(activity) }
        }
    }

    /**
     * Dark (true) or light status bar text.
     */
    @JvmStatic
    fun setDarkMode(activity: Activity?, dark: Boolean, positionView: View?) {
        activity ?: return
        val bar = ImmersionBar.with(activity).statusBarDarkFont(dark)
        positionView?.let { bar.statusBarView(it) }
        bar.init()
    }
}
