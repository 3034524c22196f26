/*
 * Shows a centered popup whose wheel image spins when tapped and lands on a random one of eight
 * 45-degree positions. nowAngle carries the resting angle from one spin into the next, so each
 * animation starts where the wheel stopped.
 */
package com.alnolio.app.home.component.debug

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.R
import com.melrovan.utils.LogUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.databinding.PopDebugViewBinding
import kotlin.random.Random

class DebugViewPop(context: Context) : CenterPopupView(context) {

    val binding by lazy { PopDebugViewBinding.bind(popupImplView)  }
    private var nowAngle = 0f
    companion object {

        fun show() {
            val activity = topActivity()
            val pop = DebugViewPop(activity)
            XPopup.Builder(activity).asCustom(pop).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // ignore repeated clicks within 800 ms
        binding.ivWheel.setOnClickListener { view ->
            val lastClick = view.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(R.id.key_single_click, now)
            startThrowWheel()
        }
    }

    private fun startThrowWheel() {
        val old = nowAngle
        val targetPace = Random.nextInt(1, 9)
        // Pace 1 gives 360 and pace 8 gives 45; with pace 3, temp is 270 and the wheel turns to
        // 1710, four full turns plus 270.
        val temp = 360 - 45 * (targetPace - 1).toFloat()
        toast("pace:" + targetPace)
        LogUtils.i("targetPace:" + targetPace)
        val animator = ObjectAnimator.ofFloat(binding.ivWheel, "rotation", old, 360 * 4f + temp)
        animator.duration = 1500
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // This stores temp rather than the end value; both show the same angle, since they
                // differ by 1440.
                nowAngle = temp

            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    override fun getImplLayoutId(): Int {
        return com.alnolio.app.R.layout.pop_debug_view
    }

}
