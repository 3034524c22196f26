/*
 * Reads screen sizes in pixels from a Context: width and height come from resource display
 * metrics, while realScreenHeight asks WindowManager directly. The JvmName variants exist because
 * the property getter, the extension function and the plain function would all compile to the same
 * static Java signature.
 */
package com.melrovan.utils.kotlinext

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.melrovan.utils.BarUtils

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

// Full physical screen height, including system bars
val Context.realScreenHeight: Int
    get() {
        // From API 30 this uses the bounds of the current window metrics; older versions fill a
        // DisplayMetrics through getRealMetrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

val Context.sceneHeight
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            realScreenHeight
        } else {
            // Adds the status bar height, e.g. a metrics height of 2200 plus an 80 px bar gives
            // 2280.
            screenHeight + BarUtils.getStatusBarHeight()
        }

@JvmName("screenWidthOf")
fun Context.getScreenWidth(): Int = screenWidth

@JvmName("screenHeightOf")
fun Context.getScreenHeight(): Int = screenHeight

@JvmName("sceneHeightOf")
fun Context.getSceneHeight(): Int = sceneHeight

@JvmName("screenWidthOfContext")
fun getScreenWidth(context: Context): Int = context.screenWidth

@JvmName("screenHeightOfContext")
fun getScreenHeight(context: Context): Int = context.screenHeight

@JvmName("sceneHeightOfContext")
fun getSceneHeight(context: Context): Int = context.sceneHeight
