/*
 * Runs the cloud drift as a one-minute linear float animation that repeats forever and follows a
 * lifecycle owner: it pauses on onPause and, if it was started, resumes shortly after onResume.
 */
package com.alnolio.app.widget.parkmap

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melrovan.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CloudAnimWrapper : ValueAnimator(), DefaultLifecycleObserver {

    init {
        // The five keyframes sit at fractions 0, 0.25, 0.5, 0.75 and 1. The value climbs from -0.5
        // to 1 over the first 45 s, then falls from 1 to 0.5 over the last 15 s.
        setFloatValues(START_PERCENT, 0f, STEP_ADD_PERCENT, 1f, STEP_ADD_PERCENT)
        duration = ANIM_DURATION
        repeatCount = INFINITE
        interpolator = LinearInterpolator()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LogUtils.i("onResume: cloud onResume")
        // isStarted stays true while paused. A paused animator is therefore resumed, and one that
        // was never started is left alone.
        if (isStarted) {
            LogUtils.i("onResume: cloud re Start")
            // Resume slightly later than the lifecycle callback
            owner.lifecycleScope.launch {
                delay(100)
                resume()
            }
        }
    }

    companion object {
        const val START_PERCENT = -0.5f
        const val STEP_ADD_PERCENT = 0.5f
        const val ANIM_DURATION = 1000L * 60
    }
}
