/*
 * Shows a centered popup that announces the earned integral. The popup is destroyed when
 * dismissed. If a LifecycleOwner is passed, the popup observes it and dismisses itself when the
 * owner is destroyed. dismiss removes that observer, drops the owner reference and invokes the
 * optional callback once.
 */
package com.alnolio.app.service.feature.sgame.pop

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.service.R

/**
 * 描述 获得学分弹窗
 */
class IntegralPop(context: Context) : CenterPopupView(context) {

    private var whenDismiss: (() -> Unit)? = null
    private var integral: Int = 0
    private var lifecycleOwner: LifecycleOwner? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_game_integral
    }

    companion object {
        fun show(integral: Int, lifecycleOwner: LifecycleOwner? = null, block: (() -> Unit)? = null) {
            val context = topActivity()
            val pop = IntegralPop(context)
            pop.integral = integral
            // lifecycleevent is a property initializer, so it already exists once the constructor
            // above returns.
            lifecycleOwner?.lifecycle?.addObserver(pop.lifecycleevent)
            pop.lifecycleOwner = lifecycleOwner
            pop.whenDismiss = block
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show()
        }
    }

    /**
     * Height and width are both derived from the screen width, at 0.7 and 0.8 of it.
     */
    override fun getPopupHeight(): Int {
        return (context.getScreenWidth() * 0.7).toInt()
    }

    override fun getPopupWidth(): Int {
        return (context.getScreenWidth() * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val tvIntegral = findViewById<TextView>(R.id.tv_integral)
        // For example, an integral of 5 shows as "+5" inside the text.
        tvIntegral.text = "获得${"+${integral}"}学分"
    }

    private val lifecycleevent = object : DefaultLifecycleObserver {

        // When the owner is destroyed, the popup is dismissed, so it does not outlive the owner.
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            dismiss()
        }
    }

    /**
     * Clearing the observer, the owner and the callback stops a later dismiss or owner destruction
     * from invoking whenDismiss again.
     */
    override fun dismiss() {
        super.dismiss()
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleevent)
        lifecycleOwner = null
        whenDismiss?.invoke()
        whenDismiss = null
    }
}
