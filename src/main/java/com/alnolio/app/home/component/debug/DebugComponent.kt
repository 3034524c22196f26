/*
 * Registers one lifecycle callback on the Application, so every activity created afterwards gets a
 * round image overlaid on its decor view. Tapping the image opens the DebugControl dialog.
 * Production builds return before registering, so none of this runs there.
 */
package com.alnolio.app.home.component.debug

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.R
import com.alnolio.app.chat.feature.ai.AiChatActivity
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

/**
 * Adds a floating debug entry to every created activity in non-prod builds.
 */
object DebugComponent {

    /**
     * Call once with the Application; each call registers another callback, and each activity
     * created after that gets one more overlay.
     */
    fun init(app: Application) {
        if (AppConfig.isProd()) {
            return
        }

        app.registerActivityLifecycleCallbacks(object : DebugActivityLifecycleCallback() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityResumed(activity)
                // AiChatActivity never receives the overlay.
                if (activity is AiChatActivity) return

                val floating = DebugFloatingView(activity).apply {
                    Glide.with(this)
                        .load(R.drawable.cat)
                        .transform(
                            CropCircleWithBorderTransformation(
                                SizeUtils.dp2px(8f), Color.parseColor("#aa000000")
                            )
                        )
                        .into(this)
                }
                // The overlay is a square a quarter of the screen wide, inset by a quarter of its
                // own width. On a 1080 px wide screen that gives 270 px with a 67 px left and
                // bottom margin.
                val width = (getScreenWidth(activity) * 0.25).toInt()
                val margin = (width * 0.25).toInt()
                val layoutParams = FrameLayout.LayoutParams(width, width).apply {
                    // Gravity BOTTOM with only a left margin places the square in the lower left
                    // corner.
                    gravity = Gravity.BOTTOM
                    leftMargin = margin
                    bottomMargin = margin
                }
                // The cast throws ClassCastException if the decor view is not a FrameLayout.
                val decor = activity.window.decorView as FrameLayout
                decor.addView(floating, layoutParams)

                floating.clickSelf {
                    // DebugControl.show attaches to whatever activity is on top, not necessarily
                    // this one.
                    DebugControl.show()
                }
            }
        })
    }
}
