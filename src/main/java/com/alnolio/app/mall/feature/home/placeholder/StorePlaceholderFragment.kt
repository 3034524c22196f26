/*
 * Shows a placeholder image whose alpha pulses while the fragment is in the foreground. onResume
 * cancels any earlier animator and starts a new endless one, and onStop pauses and cancels it, so
 * each return builds a fresh animation on the current view.
 */
package com.alnolio.app.mall.feature.home.placeholder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alnolio.app.mall.R

class StorePlaceholderFragment : Fragment(R.layout.fragment_store_place_holder) {

    private var alphAnim: Animator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        alphAnim?.cancel()
        view?.findViewById<View>(R.id.iv_placeholder)?.let { iv ->
            alphAnim = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0.2f).apply {
                // REVERSE with INFINITE fades from 1 to 0.2 over 1000 ms, then back, repeating
                // until it is cancelled.
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 1000
            }.also { anim ->
                anim.start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        alphAnim?.pause()
        alphAnim?.cancel()
    }

    companion object {
        fun newInstance() = StorePlaceholderFragment().apply {
            arguments = Bundle()
        }
    }
}
