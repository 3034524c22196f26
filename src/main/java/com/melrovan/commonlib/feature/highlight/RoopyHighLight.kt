package com.melrovan.commonlib.feature.highlight

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.melrovan.commonlib.config.getApp
import com.melrovan.core.ui.highlight.view.HightLightView
import com.alnolio.core.ui.R
import java.lang.ref.WeakReference

/**
 * Shared guide state across activities. Steps are indexed 0..4 by isGuideInterrupt, and a larger
 * index throws ArrayIndexOutOfBoundsException.
 */
object RoopyHighLight {

    private val TAG = RoopyHighLight::class.simpleName

    //需高亮，表明当前处于一键引导流程中的标识
    private var isShouldHighLight: Boolean = false

    //处理所有被中断引导
    private var isGuideInterrupt = booleanArrayOf(false, false, false, false, false)

    /**
     * Weak references keep finished activities collectable.
     */
    private var resumedActivityRef: WeakReference<Activity>? = null

    private var highLightUser: WeakReference<IHighLightUser>? = null

    //开始一键引导：重置所有中断标记，并注册生命周期回调以跟踪当前页面
    fun preHighLight() {
        isShouldHighLight = true
        isGuideInterrupt.fill(false)
        getApp().registerActivityLifecycleCallbacks(activityCallback)
    }

    private val activityCallback = object : ActivityLC() {

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            resumedActivityRef = WeakReference(activity)
            if (activity is IHighLightUser) {
                highLightUser = WeakReference(activity)
            }
        }

        //新页面创建时，移除当前页面上的高亮
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityCreated(activity, savedInstanceState)
            // onActivityCreated fires before the new page's onActivityResumed. resumedActivityRef
            // still points at the previous page, so that page's highlight is the one cleared.
            if (activity !is IHighLightUser) {
                Log.d(TAG, "onActivityCreated: is not high light user")
                if (highLightUser?.get() != null) {
                    Log.d(TAG, "onActivityCreated: dismiss current high only")
                    dismissCurrentHighOnly()
                }
            } else {
                Log.d(TAG, "onActivityCreated: reset high light user")
                dismissCurrentHighOnly()
                highLightUser = WeakReference(activity)
            }
        }
    }

    //引导第 index 步是否仍需高亮（处于引导中且未被中断）
    fun isShouldLighting(index: Int): Boolean {
        return isShouldHighLight && !isGuideInterrupt[index]
    }

    /**
     * Marks guide step index as done (skipped or read), so isShouldLighting(index) is false from now on, and takes the
     * guide shown away (its 跳过 and 我知道了 call this).
     */
    fun setSkipGuideType(index: Int) {
        isGuideInterrupt[index] = true
        dismissCurrentHighOnly()
    }

    fun cancelLight(index: Int) {
        dismissCurrentHighOnly()
        // Cancelling a step also interrupts every earlier step. For example, index 2 marks 0, 1
        // and 2, while 3 and 4 can still light. A negative index only dismisses the highlight.
        if (index >= 0) {
            for (i in 0..index) {
                isGuideInterrupt[i] = true
            }
        }

        // The callback is unregistered only when the last step (4) is cancelled. isShouldHighLight
        // stays true.
        if(index == isGuideInterrupt.size - 1) {
            //最后一个的时候，可以处理注销回调
            removeCallback()
        }
    }

    fun dismissCurrentHighOnly() {
        val resumedActivity = resumedActivityRef?.get()
        if (resumedActivity != null) {
            removeCurrentHigh(resumedActivity)
            return
        }
        //没有 resumed 的页面时，退回到记录的高亮用户
        val activity = highLightUser?.get()
        // A highlight user need not be an Activity, so this is checked before removal.
        if(activity is Activity) {
            removeCurrentHigh(activity)
        }
    }

    fun cancelAllLight() {
        dismissCurrentHighOnly()
        // With every step marked, isShouldLighting returns false for all indexes until
        // preHighLight runs again.
        for (i in 0 until isGuideInterrupt.size) {
            isGuideInterrupt[i] = true
        }
        removeCallback()
    }

    //注销生命周期回调
    private fun removeCallback() {
        getApp().unregisterActivityLifecycleCallbacks(activityCallback)
    }

    private fun removeCurrentHigh(activity: Activity) {
        val topView = activity.findViewById<View>(android.R.id.content)
        topView?.let {
            //reset view
            val highLightView = it.findViewById<View>(R.id.high_light_view)
            if (highLightView is HightLightView) {
                Log.d(TAG, "removeCurrentHigh: is high light view")
                highLightView.highLight.remove()
            }
            val highLightGarden = it.findViewById<View>(com.melrovan.commonlib.R.id.id_high_light)
            if (highLightGarden != null ) {
                Log.d(TAG, "removeCurrentHigh: is garden high light group")
                (highLightGarden.parent as? ViewGroup)?.removeView(highLightGarden)
            }
        }
    }
}
